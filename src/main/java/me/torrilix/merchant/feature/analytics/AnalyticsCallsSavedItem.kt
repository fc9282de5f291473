/*
 * Shows saved calls on one stat card, with the count and the total minutes joined by a middle dot.
 */
package me.torrilix.merchant.feature.analytics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Minutos enteros sin decimales; si no, con un decimal. */
@Composable
internal fun LazyItemScope.AnalyticsCallsSavedItem(summary: AnalyticsSummary) {
    // For example, 3 calls and 7.0 minutes read "3 · 7 min", and 7.5 reads "3 · 7.5 min", using
    // the default locale's decimal sign.
    AnalyticsStatCard(
        label = "Llamadas guardadas",
        value = "${summary.callsCount} · ${
            summary.callsMinutes.let { m ->
                if (m == m.toLong().toDouble()) m.toLong().toString()
                else "%.1f".format(m)
            }
        } min",
    )
}

/*
 * Shows the call-tap count from an AnalyticsSummary as one labelled stat card inside a lazy list
 * item.
 */
package me.torrilix.merchant.feature.analytics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.AnalyticsCallTapsItem(summary: AnalyticsSummary) {
    AnalyticsStatCard(
        label = "Toques de llamada",
        value = summary.callTaps.toString(),
    )
}

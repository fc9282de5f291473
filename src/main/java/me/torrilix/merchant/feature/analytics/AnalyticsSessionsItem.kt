/*
 * Shows the unique-session count from an AnalyticsSummary as one labelled stat card inside a lazy
 * list item.
 */
package me.torrilix.merchant.feature.analytics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.AnalyticsSessionsItem(summary: AnalyticsSummary) {
    AnalyticsStatCard(
        label = "Sesiones únicas",
        value = summary.sessions.toString(),
    )
}

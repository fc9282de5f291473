/*
 * Shows the page-view count from an AnalyticsSummary as one labelled stat card inside a lazy list
 * item.
 */
package me.torrilix.merchant.feature.analytics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.AnalyticsPageViewsItem(summary: AnalyticsSummary) {
    AnalyticsStatCard(
        label = "Visitas a páginas",
        value = summary.pageViews.toString(),
    )
}

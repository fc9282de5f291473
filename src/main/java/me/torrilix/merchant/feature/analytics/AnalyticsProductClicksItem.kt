/*
 * Shows the product-click count from an AnalyticsSummary as one labelled stat card inside a lazy
 * list item.
 */
package me.torrilix.merchant.feature.analytics

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.AnalyticsProductClicksItem(summary: AnalyticsSummary) {
    AnalyticsStatCard(
        label = "Clics en productos",
        value = summary.productClicks.toString(),
    )
}

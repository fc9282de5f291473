package me.torrilix.merchant.feature.analytics

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * LazyColumn content for a loaded [AnalyticsSummary]: the metric cards,
 * followed by the top pages list or an empty placeholder when there are none.
 */
internal fun LazyListScope.analyticsContent(summary: AnalyticsSummary) {
    item { AnalyticsHeroCard(summary) }

    item { AnalyticsKpiGrid(summary) }

    item { AnalyticsConversionBar(summary) }

    item { AnalyticsAvgTimeBar(summary) }

    item { AnalyticsBounceBar(summary) }
    item { AnalyticsScrollDepthBar(summary) }

    item { AnalyticsTopProductsCard(summary) }

    if (summary.topPages.isNotEmpty()) {
        item { AnalyticsTopPagesHeader() }
        items(
            items = summary.topPages,
            key = { it.id ?: it.slug ?: it.hashCode() },
        ) { page ->
            AnalyticsTopPageRow(page)
        }
    }

    // Exactly one of this and the list above is emitted.
    if (summary.topPages.isEmpty()) {
        item { AnalyticsTopPagesEmpty() }
    }
}

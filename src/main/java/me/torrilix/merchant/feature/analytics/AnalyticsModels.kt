/*
 * Turns a raw summary response into an AnalyticsSummary. Missing counts, calls data and lists are
 * replaced with zeros or empty lists.
 */
package me.torrilix.merchant.feature.analytics

internal fun AnalyticsSummaryResponse.toAnalyticsSummary(): AnalyticsSummary {
    // A null totals map reads as empty, so each missing key counts as 0.
    val totalsMap = totals ?: emptyMap()
    return AnalyticsSummary(
        days = days,
        pageCount = page_count,
        pageViews = totalsMap["page_view"] ?: 0,
        productClicks = totalsMap["product_click"] ?: 0,
        callTaps = totalsMap["call_tap"] ?: 0,
        buyClicks = totalsMap["buy_click"] ?: 0,
        sessions = sessions,
        callsCount = calls?.count ?: 0,
        callsMinutes = calls?.minutes ?: 0.0,
        topPages = top_pages.orEmpty(),
        series = series.orEmpty()
    )
}

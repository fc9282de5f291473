/*
 * Raw summary payload. The count fields and ok are required, while totals, calls, lists and error
 * may each be null.
 */
package me.torrilix.merchant.feature.analytics

data class AnalyticsSummaryResponse(
    val ok: Boolean,
    val days: Int,
    val since: String?,
    val scope: String?,
    val page_id: String?,
    val page_count: Int,
    val pages: List<AnalyticsPageDto>?,
    val totals: Map<String, Int>?,
    val sessions: Int,
    val calls: AnalyticsCallsDto?,
    val series: List<AnalyticsDayDto>?,
    val top_pages: List<AnalyticsTopPageDto>?,
    val error: String?
)

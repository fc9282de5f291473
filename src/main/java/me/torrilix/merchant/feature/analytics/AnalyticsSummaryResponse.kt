package me.torrilix.merchant.feature.analytics

import com.google.gson.annotations.SerializedName

/**
 * Only a body whose ok is true is turned into a summary.
 */
data class AnalyticsSummaryResponse(
    val ok: Boolean,
    val days: Int,
    val since: String?,
    val scope: String?,
    @SerializedName("page_id") val pageId: String?,
    val page_count: Int,
    val pages: List<AnalyticsPageDto>?,
    val totals: Map<String, Int>?,
    val sessions: Int,
    val calls: AnalyticsCallsDto?,
    val series: List<AnalyticsDayDto>?,
    @SerializedName("top_pages") val topPages: List<AnalyticsTopPageDto>?,
    val error: String?
)

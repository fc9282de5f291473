/*
 * Flattened summary with totals already filled in with defaults, ready to read without null
 * checks.
 */
package me.torrilix.merchant.feature.analytics

data class AnalyticsSummary(
    val days: Int,
    val pageCount: Int,
    val pageViews: Int,
    val productClicks: Int,
    val callTaps: Int,
    val buyClicks: Int,
    val sessions: Int,
    val callsCount: Int,
    val callsMinutes: Double,
    val topPages: List<AnalyticsTopPageDto>,
    val series: List<AnalyticsDayDto>
)

package me.torrilix.merchant.feature.analytics

/**
 * Every field has a default, so the class can be built with no arguments, and counts start at
 * zero.
 */
data class AnalyticsTopPageDto(
    val id: String? = null,
    val slug: String? = null,
    val title: String? = null,
    val pageviews: Int = 0,
    val product_clicks: Int = 0,
    val call_taps: Int = 0,
    val buy_clicks: Int = 0,
)

/*
 * Carries one day's counts of page views, product clicks, call taps and buy clicks.
 */
package me.torrilix.merchant.feature.analytics

data class AnalyticsDayDto(
    val day: String?,
    val page_view: Int,
    val product_click: Int,
    val call_tap: Int,
    val buy_click: Int
)

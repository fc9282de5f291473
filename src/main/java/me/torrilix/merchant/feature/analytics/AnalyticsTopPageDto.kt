/*
 * Holds one top page's analytics counts parsed from JSON, mapping snake_case keys to camelCase
 * fields.
 */
package me.torrilix.merchant.feature.analytics

import com.google.gson.annotations.SerializedName

/**
 * The top pages list keys each row by id, then slug, then hashCode.
 */
data class AnalyticsTopPageDto(
    val id: String? = null,
    val slug: String? = null,
    val title: String? = null,
    val pageviews: Int = 0,
    @SerializedName("product_clicks") val productClicks: Int = 0,
    @SerializedName("call_taps") val callTaps: Int = 0,
    @SerializedName("buy_clicks") val buyClicks: Int = 0,
)

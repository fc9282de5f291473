/*
 * Wraps a page location reply, where the JSON key ok fills isOk.
 */
package me.torrilix.merchant.feature.catalog

data class PageLocationResponse(
    @com.google.gson.annotations.SerializedName("ok") val isOk: Boolean,
    val location: PageLocationDto? = null
)

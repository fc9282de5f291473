/*
 * Wraps a page domain reply, where the JSON key ok fills isOk.
 */
package me.torrilix.merchant.feature.catalog

data class PageDomainResponse(
    @com.google.gson.annotations.SerializedName("ok") val isOk: Boolean,
    val domain: PageDomainDto? = null
)

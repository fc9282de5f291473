/*
 * Holds the list of pages; pages stays null when the key is absent.
 */
package me.torrilix.merchant.core.network

data class PagesResponse(
    val ok: Boolean,
    val pages: List<PageDto>?
)

/*
 * Holds a single-page reply; page stays null when the key is absent.
 */
package me.torrilix.merchant.core.network

data class PageDetailResponse(
    val ok: Boolean,
    val page: PageDto?
)

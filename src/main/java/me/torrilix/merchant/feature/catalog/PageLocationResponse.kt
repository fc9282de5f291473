package me.torrilix.merchant.feature.catalog

/**
 * Nothing ties location to ok; location can be null either way.
 */
data class PageLocationResponse(
    val ok: Boolean,
    val location: PageLocationDto? = null
)

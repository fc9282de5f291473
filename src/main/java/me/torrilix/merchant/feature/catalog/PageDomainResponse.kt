package me.torrilix.merchant.feature.catalog

/**
 * Nothing ties domain to ok; domain can be null either way.
 */
data class PageDomainResponse(
    val ok: Boolean,
    val domain: PageDomainDto? = null
)

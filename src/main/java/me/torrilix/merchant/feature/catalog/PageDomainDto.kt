/*
 * Carries a page's domain and its status, with every field nullable.
 */
package me.torrilix.merchant.feature.catalog

data class PageDomainDto(
    val domain: String? = null,
    val status: String? = null,
    private val verified_at: String? = null,
    private val created_at: String? = null
)

/*
 * Identifies a page by id, slug and title, any of which may be null.
 */
package me.torrilix.merchant.feature.analytics

data class AnalyticsPageDto(
    val id: String?,
    val slug: String?,
    val title: String?
)

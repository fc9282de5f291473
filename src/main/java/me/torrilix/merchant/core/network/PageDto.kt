package me.torrilix.merchant.core.network

/**
 * Defaults only help Kotlin callers; Gson leaves absent fields null regardless.
 */
data class PageDto(
    val id: String?,
    val title: String?,
    val business_name: String? = null,
    val slug: String?,
    val config: Map<String, Any?>?,
    val product_count: Int? = null,
    val is_active: Int? = null,
    val minutes_this_month: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null
)

package me.torrilix.merchant.core.network

/**
 * total, offset and limit read as 0 when the body omits them.
 */
data class PageProductsResponse(
    val ok: Boolean,
    val page_id: String?,
    val slug: String?,
    val total: Int,
    val offset: Int,
    val limit: Int,
    val products: List<Map<String, Any?>>?,
    val collections: List<Map<String, Any?>>?
)

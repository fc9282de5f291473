/*
 * Holds one slice of a page's products and collections. Gson sets total, offset or limit to 0 when
 * its key is missing.
 */
package me.torrilix.merchant.core.network

import com.google.gson.annotations.SerializedName

data class PageProductsResponse(
    val ok: Boolean,
    @SerializedName("page_id") val pageId: String?,
    val slug: String?,
    val total: Int,
    val offset: Int,
    val limit: Int,
    val products: List<Map<String, Any?>>?,
    val collections: List<Map<String, Any?>>?
)

/*
 * Holds a product import preview parsed with Gson. The SerializedName annotations map snake_case
 * JSON keys such as image_url and source_url onto camelCase properties.
 */
package me.torrilix.merchant.feature.catalog

import com.google.gson.annotations.SerializedName

data class ImportPreviewDto(
    val name: String? = null,
    val description: String? = null,
    val price: String? = null,
    val currency: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("image_ok") val isImageOk: Boolean = false,
    private val source: String? = null,
    @SerializedName("source_url") val productUrl: String? = null,
    private val final_url: String? = null,
    val missing: List<String>? = null,
)

/*
 * Wraps an import preview reply, where the JSON key ok fills isOk.
 */
package me.torrilix.merchant.feature.catalog

data class ImportPreviewResponse(
    @com.google.gson.annotations.SerializedName("ok") val isOk: Boolean,
    val preview: ImportPreviewDto? = null,
    private val error: String? = null,
    val message: String? = null,
)

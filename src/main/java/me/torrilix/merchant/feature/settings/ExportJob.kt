/*
 * Export job record read by Gson; snake_case JSON keys map to camelCase fields, and every field
 * defaults to null.
 */
package me.torrilix.merchant.feature.settings

import com.google.gson.annotations.SerializedName

data class ExportJob(
    val id: String? = null,
    val format: String? = null,
    val profile: String? = null,
    val frequency: String? = null,
    val status: String? = null,
    @SerializedName("row_count") val rowCount: Int? = null,
    @SerializedName("file_url") val fileUrl: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)

/*
 * Holds one page record, which Gson fills by the JSON key names. The class has no no-argument
 * constructor, so Gson skips the = null defaults, and missing keys simply leave their fields null.
 */
package me.torrilix.merchant.core.network

import com.google.gson.annotations.SerializedName

data class PageDto(
    val id: String?,
    val title: String?,
    @SerializedName("business_name") val businessName: String? = null,
    val slug: String?,
    val config: Map<String, Any?>?,
    @SerializedName("product_count") val productCount: Int? = null,
    @SerializedName("is_active") val isActive: Int? = null,
    @SerializedName("minutes_this_month") val minutesThisMonth: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null
)

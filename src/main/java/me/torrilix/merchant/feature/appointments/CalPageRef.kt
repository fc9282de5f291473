/*
 * Identifies a page by id, slug and business_name, each of which may be null.
 */
package me.torrilix.merchant.feature.appointments

import com.google.gson.annotations.SerializedName

data class CalPageRef(
    val id: String?,
    val slug: String?,
    @SerializedName("business_name") val businessName: String?,
)

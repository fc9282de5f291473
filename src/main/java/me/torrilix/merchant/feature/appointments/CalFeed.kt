/*
 * Calendar feed reference holding a url and updated_at timestamp, both nullable.
 */
package me.torrilix.merchant.feature.appointments

import com.google.gson.annotations.SerializedName

data class CalFeed(
    val url: String?,
    @SerializedName("updated_at") val updatedAt: String?,
)

/*
 * Template reply carrying a url and a user_url variant, or an error message.
 */
package me.torrilix.merchant.feature.infra

import com.google.gson.annotations.SerializedName

data class CfTemplateResponse(
    val ok: Boolean,
    val url: String? = null,
    @SerializedName("user_url") val userUrl: String? = null,
    val error: String? = null,
)

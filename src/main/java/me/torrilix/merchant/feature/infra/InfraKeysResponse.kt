/*
 * Keys overview reply: providers maps an id string to its InfraKeyState, beside the two snake_case
 * template URLs and the Google state.
 */
package me.torrilix.merchant.feature.infra

import com.google.gson.annotations.SerializedName

data class InfraKeysResponse(
    val ok: Boolean,
    @SerializedName("cloudflare_template_url") val cloudflareTemplateUrl: String? = null,
    @SerializedName("cloudflare_user_template_url") val cloudflareUserTemplateUrl: String? = null,
    val providers: Map<String, InfraKeyState>? = null,
    val google: InfraGoogleState? = null,
    val error: String? = null,
)

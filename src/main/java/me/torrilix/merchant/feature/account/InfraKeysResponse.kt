/*
 * Infra key states in a map keyed by string, plus Cloudflare template links and an error;
 * cloudflareTemplateUrl reads cloudflare_template_url.
 */
package me.torrilix.merchant.feature.account

import com.google.gson.annotations.SerializedName

data class InfraKeysResponse(
    val ok: Boolean = false,
    val providers: Map<String, InfraKeyStateDto>? = null,
    @SerializedName("cloudflare_template_url") val cloudflareTemplateUrl: String? = null,
    val cloudflare_user_template_url: String? = null,
    val error: String? = null,
)

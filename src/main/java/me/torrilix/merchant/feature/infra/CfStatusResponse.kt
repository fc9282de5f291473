/*
 * Connection status reply read by Gson, where @SerializedName maps snake_case JSON keys such as
 * account_id and last_probe onto camelCase properties. Timestamps stay raw strings, and lastProbe
 * nests the latest CfProbe.
 */
package me.torrilix.merchant.feature.infra

import com.google.gson.annotations.SerializedName

data class CfStatusResponse(
    val ok: Boolean,
    val connected: Boolean,
    @SerializedName("account_id") val accountId: String? = null,
    @SerializedName("account_name") val accountName: String? = null,
    val scopes: List<String>? = emptyList(),
    val status: String? = null,
    @SerializedName("provisioning_status") val provisioningStatus: String? = null,
    @SerializedName("connected_at") val connectedAt: String? = null,
    @SerializedName("last_health_at") val lastHealthAt: String? = null,
    @SerializedName("last_probe") val lastProbe: CfProbe? = null,
    val error: String? = null,
)

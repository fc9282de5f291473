/*
 * Key state for one provider: a connected flag, the raw status and timestamp strings, and
 * lastProbe holding the latest probe result.
 */
package me.torrilix.merchant.feature.infra

import com.google.gson.annotations.SerializedName

data class InfraKeyState(
    val provider: String?,
    val connected: Boolean,
    val status: String? = null,
    @SerializedName("connected_at") val connectedAt: String? = null,
    @SerializedName("last_health_at") val lastHealthAt: String? = null,
    @SerializedName("last_probe") val lastProbe: CfProbe? = null,
)

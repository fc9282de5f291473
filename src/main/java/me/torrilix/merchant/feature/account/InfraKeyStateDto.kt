/*
 * One provider's key state as read from JSON; snake_case properties match JSON keys by name, while
 * lastProbe reads last_probe.
 */
package me.torrilix.merchant.feature.account

import com.google.gson.annotations.SerializedName

data class InfraKeyStateDto(
    val provider: String? = null,
    val connected: Boolean = false,
    val status: String? = null,
    val connected_at: String? = null,
    val last_health_at: String? = null,
    @SerializedName("last_probe") val lastProbe: InfraProbeDto? = null,
)

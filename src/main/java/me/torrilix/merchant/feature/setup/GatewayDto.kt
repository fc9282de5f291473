/*
 * Gson maps a payment gateway record onto these fields, with SerializedName linking the snake_case
 * JSON keys and credentials kept as an untyped map.
 */
package me.torrilix.merchant.feature.setup

import com.google.gson.annotations.SerializedName

data class GatewayDto(
    val id: String?,
    @SerializedName("gateway_type") val gatewayType: String?,
    @SerializedName("is_primary") val isPrimary: Boolean,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("failover_order") val failoverOrder: Int?,
    @SerializedName("supported_currencies") val supportedCurrencies: List<String>,
    val credentials: Map<String, Any>?
)

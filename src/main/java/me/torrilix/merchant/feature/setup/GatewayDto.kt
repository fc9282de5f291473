package me.torrilix.merchant.feature.setup

/**
 * Only is_primary, is_active and supported_currencies are non-nullable; every other field may be
 * null.
 */
data class GatewayDto(
    val id: String?,
    val gateway_type: String?,
    val is_primary: Boolean,
    val is_active: Boolean,
    val failover_order: Int?,
    val supported_currencies: List<String>,
    val credentials: Map<String, Any>?
)

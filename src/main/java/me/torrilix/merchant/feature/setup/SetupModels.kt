/*
 * Turns loosely typed JSON maps into GatewayDto, accepting alternate key names and dropping values
 * of the wrong type.
 */
package me.torrilix.merchant.feature.setup

internal fun readString(map: Map<String, Any?>, key: String): String? = map[key] as? String

/**
 * Missing or non-Boolean values read as false.
 */
internal fun readBoolean(map: Map<String, Any?>, key: String): Boolean =
    map[key] as? Boolean ?: false

@Suppress("UNCHECKED_CAST")
internal fun toGatewayDto(raw: Map<String, Any?>): GatewayDto {
    return GatewayDto(
        id = readString(raw, "id") ?: readString(raw, "gateway_id"),
        gatewayType = readString(raw, "gateway_type") ?: readString(raw, "type"),
        isPrimary = readBoolean(raw, "is_primary"),
        isActive = readBoolean(raw, "is_active"),
        failoverOrder = (raw["failover_order"] as? Number)?.toInt(),
        supportedCurrencies = (raw["supported_currencies"] as? List<*>)
            ?.filterIsInstance<String>()
            .orEmpty(),
        credentials = raw["credentials"] as? Map<String, Any>,
    )
}

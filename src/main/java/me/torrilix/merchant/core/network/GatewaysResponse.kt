/*
 * Lists gateways as untyped key-value maps; the list itself may be null.
 */
package me.torrilix.merchant.core.network

data class GatewaysResponse(
    val ok: Boolean,
    val gateways: List<Map<String, Any?>>?
)

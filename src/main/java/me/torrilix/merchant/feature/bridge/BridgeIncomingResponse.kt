/*
 * Gson-mapped list of incoming rings, with an ok flag and optional error.
 */
package me.torrilix.merchant.feature.bridge

data class BridgeIncomingResponse(
    val ok: Boolean = false,
    val rings: List<BridgeRing>? = null,
    val error: String? = null,
)

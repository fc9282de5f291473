/*
 * Holds communications as untyped key-value maps; the list itself may be null.
 */
package me.torrilix.merchant.core.network

data class CommunicationsResponse(
    val ok: Boolean,
    val communications: List<Map<String, Any?>>?
)

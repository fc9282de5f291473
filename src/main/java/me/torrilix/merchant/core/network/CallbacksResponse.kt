/*
 * Holds callbacks as untyped key-value maps; the list itself may be null.
 */
package me.torrilix.merchant.core.network

data class CallbacksResponse(
    val ok: Boolean,
    val callbacks: List<Map<String, Any?>>?
)

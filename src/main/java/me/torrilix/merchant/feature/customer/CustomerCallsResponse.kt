/*
 * Holds an ok flag, untyped call maps keyed by string, and an error.
 */
package me.torrilix.merchant.feature.customer

internal data class CustomerCallsResponse(
    val ok: Boolean,
    val calls: List<Map<String, Any?>>?,
    val error: String?,
)

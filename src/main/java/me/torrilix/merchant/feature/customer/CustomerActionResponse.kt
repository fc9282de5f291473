/*
 * Holds a customer action's outcome: success flag, optional appointment map and optional error.
 */
package me.torrilix.merchant.feature.customer

data class CustomerActionResponse(
    val ok: Boolean,
    val appointment: Map<String, Any?>?,
    val error: String?,
)

/*
 * Holds an ok flag, an optional customer profile and an error text.
 */
package me.torrilix.merchant.feature.customer

internal data class CustomerMeResponse(
    val ok: Boolean,
    val customer: CustomerProfile?,
    val error: String?,
)

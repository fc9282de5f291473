/*
 * Reply to a billing checkout request: success flag, checkout URL, or error text.
 */
package me.torrilix.merchant.feature.account

internal data class BillingCheckoutResponse(
    val ok: Boolean = false,
    val url: String? = null,
    val error: String? = null,
)

/*
 * Reply with an ok flag, a session cookie and its name, a customer profile, and error text.
 */
package me.torrilix.merchant.feature.customer

data class CustomerAuthResponse(
    val ok: Boolean,
    val sessionCookie: String?,
    val cookieName: String?,
    val customer: CustomerProfile?,
    val error: String?,
)

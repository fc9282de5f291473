/*
 * Customer identity; displayName prefers a non-blank name, then the email, then "Customer".
 */
package me.torrilix.merchant.feature.customer

data class CustomerProfile(
    val id: String?,
    val email: String?,
    val name: String?,
    val picture: String?,
) {
    val displayName: String get() = name?.takeIf { it.isNotBlank() } ?: email ?: "Customer"
}

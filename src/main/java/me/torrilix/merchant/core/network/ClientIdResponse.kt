/*
 * Carries an ok flag and a nullable client id string.
 */
package me.torrilix.merchant.core.network

data class ClientIdResponse(
    val ok: Boolean,
    val clientId: String?
)

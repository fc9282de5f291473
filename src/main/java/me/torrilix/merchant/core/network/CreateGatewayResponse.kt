/*
 * Reports gateway creation with an ok flag, a nullable gateway_id and a nullable status.
 */
package me.torrilix.merchant.core.network

data class CreateGatewayResponse(
    val ok: Boolean,
    val gateway_id: String?,
    val status: String?
)

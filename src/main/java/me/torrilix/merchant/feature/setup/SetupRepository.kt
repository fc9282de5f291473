/*
 * Thin wrapper over TorriLixApi. The four fetch calls pass straight through. createGateway builds
 * a snake_case body from its arguments and runs it through toJsonMap before sending.
 */
package me.torrilix.merchant.feature.setup

import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.toJsonMap

class SetupRepository(
    private val api: TorriLixApi,
) {
    suspend fun fetchProfile() = api.getMe()
    suspend fun fetchGateways() = api.getGateways()
    suspend fun fetchTransactions() = api.getTransactions()
    suspend fun fetchTickets() = api.getSupportTickets()

    /**
     * The keys match those toGatewayDto reads first, so a created gateway's fields parse back
     * under the same names.
     */
    suspend fun createGateway(
        gatewayType: String,
        credentials: Map<String, Any?>,
        isPrimary: Boolean,
        failoverOrder: Int,
        supportedCurrencies: List<String>,
    ) = api.createGateway(
        toJsonMap(
            mapOf(
                "gateway_type" to gatewayType,
                "credentials" to credentials,
                "is_primary" to isPrimary,
                "failover_order" to failoverOrder,
                "supported_currencies" to supportedCurrencies,
            ),
        ),
    )
}

/*
 * Sends gateway requests through TorriLixApi and turns raw backend records into GatewayUiModel
 * values. createGateway builds a snake_case request body, and parseGateway fills defaults for
 * missing or mistyped fields.
 */
package me.torrilix.merchant.feature.settings

import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.toJsonMap

class SettingsRepository(private val api: TorriLixApi) {

    suspend fun loadGateways() = api.getGateways()

    suspend fun createGateway(
        gatewayType: String,
        credentials: Map<String, Any?>,
        isPrimary: Boolean,
        failoverOrder: Int,
        supportedCurrencies: List<String>,
    ): retrofit2.Response<me.torrilix.merchant.core.network.CreateGatewayResponse> {
        // The keys are the backend's field names, and the map goes through toJsonMap before it is
        // sent.
        val body = mapOf(
            "gateway_type" to gatewayType,
            "credentials" to credentials,
            "is_primary" to isPrimary,
            "failover_order" to failoverOrder,
            "supported_currencies" to supportedCurrencies,
        )
        return api.createGateway(toJsonMap(body))
    }

    companion object {
        fun parseGateway(raw: Map<String, Any?>): GatewayUiModel {
            // is_primary may be a number or a boolean: 1 or true gives primary, while 0, false, a
            // string or a missing value gives not primary.
            val isPrimaryInt = (raw["is_primary"] as? Number)?.toInt()
                ?: if (raw["is_primary"] == true) 1 else 0
            // is_active counts only a numeric 1, so a boolean true reads as inactive.
            return GatewayUiModel(
                id = (raw["id"] as? String) ?: "",
                type = (raw["gateway_type"] as? String) ?: "?",
                isPrimary = isPrimaryInt == 1,
                failoverOrder = (raw["failover_order"] as? Number)?.toInt() ?: 0,
                currencies = (raw["supported_currencies"] as? String) ?: "USD",
                isActive = (raw["is_active"] as? Number)?.toInt() == 1,
            )
        }
    }
}

/*
 * Setup screen state. By default loading is true, the lists are empty, and the profile, error and
 * notice are null.
 */
package me.torrilix.merchant.feature.setup

import me.torrilix.merchant.core.network.MeResponse

data class SetupUiState(
    val loading: Boolean = true,
    val me: MeResponse? = null,
    val gateways: List<GatewayDto> = emptyList(),
    val transactions: List<Map<String, Any?>> = emptyList(),
    val tickets: List<Map<String, Any?>> = emptyList(),
    val error: String? = null,
    val notice: String? = null,
    val submitting: Boolean = false,
    val navigateToLogin: Boolean = false,
)

/*
 * Gateway screen state, starting as loading with no gateways and the add form hidden.
 */
package me.torrilix.merchant.feature.settings

data class SettingsUiState(
    val gateways: List<GatewayUiModel> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val showAddForm: Boolean = false,
)

package me.torrilix.merchant.feature.settings

/**
 * Display form of one gateway, built by parseGateway with fallback values.
 */
data class GatewayUiModel(
    val id: String,
    val type: String,
    val isPrimary: Boolean,
    val failoverOrder: Int,
    val currencies: String,
    val isActive: Boolean,
)

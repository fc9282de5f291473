package me.torrilix.merchant.feature.account

/** Static catalog entry for an infra provider. */
data class InfraProviderInfo(
    val id: String,
    val label: String,
    val covers: String,
)

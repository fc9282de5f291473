package me.torrilix.merchant.feature.sales

data class SalesUiState(
    val isLoading: Boolean,
    val purchases: List<Purchase>,
    val error: String?,
    val unauthorized: Boolean,
    val secretConfigured: Boolean?,
    val isSavingSecret: Boolean,
    val secretError: String?,
    val secretNotice: String?,
)

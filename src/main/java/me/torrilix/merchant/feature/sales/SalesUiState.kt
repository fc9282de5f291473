/*
 * State of the sales screen: purchases, errors and secret status. secretConfigured stays null,
 * apart from false, until it is set.
 */
package me.torrilix.merchant.feature.sales

data class SalesUiState(
    val isLoading: Boolean,
    val purchases: List<Purchase> = emptyList(),
    val error: String? = null,
    val unauthorized: Boolean = false,
    val secretConfigured: Boolean? = null,
    val isSavingSecret: Boolean = false,
    val secretError: String? = null,
    val secretNotice: String? = null,
)

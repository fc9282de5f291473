package me.torrilix.merchant.feature.account

import me.torrilix.merchant.core.network.MeResponse

/** UI state of the account screen: profile, transactions, infra keys and action feedback. */
data class AccountUiState(
    val isLoading: Boolean = true,
    val me: MeResponse? = null,
    val error: String? = null,
    val unauthorized: Boolean = false,
    val transactions: List<TransactionRow> = emptyList(),
    val infraRows: List<InfraKeyRow> = emptyList(),
    val actionInFlight: Boolean = false,
    val actionError: String? = null,
    val actionNotice: String? = null,
)

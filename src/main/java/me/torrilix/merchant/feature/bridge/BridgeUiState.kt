package me.torrilix.merchant.feature.bridge

// Bridge screen state: pages, rings and the active session.
data class BridgeUiState(
    val isLoading: Boolean,
    val error: String?,
    val unauthorized: Boolean,
    val pages: List<BridgePageState>,
    val rings: List<BridgeRing>,
    val activeSessionId: String?,
    val activeState: String?,
    val actionError: String?,
    val connecting: Boolean,
)

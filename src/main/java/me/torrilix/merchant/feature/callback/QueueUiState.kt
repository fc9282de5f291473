package me.torrilix.merchant.feature.callback

/**
 * UI state for the callbacks queue section.
 */
sealed interface QueueUiState {
    data object Loading : QueueUiState
    /**
     * An empty list shows "No pending callbacks." rather than nothing.
     */
    data class Ready(val items: List<CallbackItem>) : QueueUiState
    data class Error(val message: String) : QueueUiState
    data object Unauthorized : QueueUiState
}

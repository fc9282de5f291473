package me.torrilix.merchant.feature.appointments

/**
 * isLoading starts true, so the screen shows loading before the first result.
 */
internal data class SmsOutboxUiState(
    val isLoading: Boolean = true,
    val items: List<SmsOutboxItem> = emptyList(),
    val error: String? = null,
    val unauthorized: Boolean = false,
    /** id of the row whose mutation is in flight, or null */
    val actionInFlightId: String? = null,
    val actionError: String? = null,
)

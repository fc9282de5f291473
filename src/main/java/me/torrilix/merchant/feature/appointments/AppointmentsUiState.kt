package me.torrilix.merchant.feature.appointments

/**
 * UI state for the appointments screen.
 */
data class AppointmentsUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val appointments: List<Appointment>,
    val error: String?,
    val unauthorized: Boolean,
    val actionInFlightId: String?,
    val actionError: String?,
    val actionNotice: String?,
)

package me.torrilix.merchant.feature.appointments

/**
 * UI state for the appointments screen.
 */
data class AppointmentsUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val appointments: List<Appointment>,
    val loadError: String?,
    val unauthorized: Boolean,
    val actioningId: String?,
    val actionError: String?,
    val notice: String?,
)

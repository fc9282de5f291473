package me.torrilix.merchant.feature.appointments

/** UI state for the calendar screen. */
data class CalendarUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val unauthorized: Boolean = false,
    val calendar: OwnerCalendarResponse? = null,
    val year: Int,
    val month: Int,
    val selectedDate: String? = null,
    val feedBusy: Boolean = false,
    val feedNotice: String? = null,
    val backfillBusy: Boolean = false,
    val backfillNotice: String? = null,
)

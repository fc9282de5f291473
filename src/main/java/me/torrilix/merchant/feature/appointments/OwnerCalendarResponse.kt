package me.torrilix.merchant.feature.appointments

/**
 * Respuesta del calendario del dueño: páginas, página mostrada, mes, citas y feed.
 */
data class OwnerCalendarResponse(
    @com.google.gson.annotations.SerializedName("ok") val isOk: Boolean,
    val pages: List<CalPageRef>?,
    val page: CalPageRef?,
    val month: CalMonth?,
    val appointments: List<CalAppointment>?,
    val feed: CalFeed?,
    val error: String?,
)

/*
 * One calendar grid cell with date, day number, month and today flags, and appointments.
 */
package me.torrilix.merchant.feature.appointments

data class CalDay(
    val date: String?,
    val day: Int,
    val inMonth: Boolean,
    val isToday: Boolean,
    val appointments: List<CalDayAppointment>,
)

/*
 * Compact appointment entry listed in a CalDay, where only startAt is mapped from the JSON key
 * start_at.
 */
package me.torrilix.merchant.feature.appointments

import com.google.gson.annotations.SerializedName

data class CalDayAppointment(
    val id: String?,
    val timeLabel: String?,
    val title: String?,
    val status: String?,
    val cancelled: Boolean,
    val badge: CalBadge?,
    @SerializedName("start_at") val startAt: String?,
)

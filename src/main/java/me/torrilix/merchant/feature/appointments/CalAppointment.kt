/*
 * Models one appointment decoded by Gson, where SerializedName maps the snake_case JSON keys onto
 * camelCase properties.
 */
package me.torrilix.merchant.feature.appointments

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and badge nests a CalBadge with its own key and label.
 */
data class CalAppointment(
    val id: String?,
    @SerializedName("customer_name") val customerName: String?,
    @SerializedName("customer_phone") val customerPhone: String?,
    @SerializedName("start_at") val startAt: String?,
    @SerializedName("end_at") val endAt: String?,
    val notes: String?,
    val status: String?,
    @SerializedName("sync_status") val syncStatus: String?,
    @SerializedName("last_sync_error") val lastSyncError: String?,
    val badge: CalBadge?,
)

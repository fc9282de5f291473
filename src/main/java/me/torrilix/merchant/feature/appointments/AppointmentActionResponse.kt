/*
 * Gson fills isOk from the JSON key "ok"; every field defaults to false or null.
 */
package me.torrilix.merchant.feature.appointments

data class AppointmentActionResponse(
    @com.google.gson.annotations.SerializedName("ok") var isOk: Boolean = false,
    var appointment: Map<String, Any?>? = null,
    var error: String? = null,
    var message: String? = null,
)

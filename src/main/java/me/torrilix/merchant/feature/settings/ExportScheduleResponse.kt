/*
 * Gson reply to a schedule request; JSON "ok" maps to isOk, defaulting to false.
 */
package me.torrilix.merchant.feature.settings

data class ExportScheduleResponse(
    @com.google.gson.annotations.SerializedName("ok") val isOk: Boolean = false,
    val id: String? = null,
    val status: String? = null,
    val error: String? = null,
)

/*
 * Gson shape of an export job list reply; JSON "ok" maps to isOk.
 */
package me.torrilix.merchant.feature.settings

data class ExportJobsResponse(
    @com.google.gson.annotations.SerializedName("ok") val isOk: Boolean = false,
    val jobs: List<ExportJob>? = null,
    val error: String? = null,
)

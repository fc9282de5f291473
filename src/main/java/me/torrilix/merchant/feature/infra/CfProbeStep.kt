/*
 * The outcome of one probe step, with its scope, optional label, pass flag and detail text.
 */
package me.torrilix.merchant.feature.infra

data class CfProbeStep(
    val scope: String?,
    val label: String? = null,
    @com.google.gson.annotations.SerializedName("ok") val isOk: Boolean,
    val detail: String? = "",
    val fix: String? = "",
)

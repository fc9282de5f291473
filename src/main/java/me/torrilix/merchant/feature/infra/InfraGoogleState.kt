/*
 * Google state: a connected flag, the covered items, and the gemini_via JSON key as geminiVia.
 */
package me.torrilix.merchant.feature.infra

import com.google.gson.annotations.SerializedName

data class InfraGoogleState(
    @com.google.gson.annotations.SerializedName("connected") val isConnected: Boolean,
    val covers: List<String>? = emptyList(),
    @SerializedName("gemini_via") val geminiVia: String? = null,
)

/*
 * Response body with ok and configured flags, both false when absent, plus an optional error.
 */
package me.torrilix.merchant.feature.sales

import com.google.gson.annotations.SerializedName

data class PurchaseSecretResponse(
    @SerializedName("ok") val isOk: Boolean = false,
    @SerializedName("configured") val isConfigured: Boolean = false,
    val error: String? = null,
)

/*
 * Response body with an ok flag, raw purchase maps for Purchase.fromMap, and an optional error.
 */
package me.torrilix.merchant.feature.sales

import com.google.gson.annotations.SerializedName

data class PurchasesResponse(
    @SerializedName("ok") val isOk: Boolean = false,
    val purchases: List<Map<String, Any?>>? = null,
    val error: String? = null,
)

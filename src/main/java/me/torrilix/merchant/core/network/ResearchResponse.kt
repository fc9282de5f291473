package me.torrilix.merchant.core.network

import com.google.gson.annotations.SerializedName

/**
 * Defaults are isOk (JSON "ok") false and counts zero, and every other field is null.
 */
data class ResearchResponse(
  @SerializedName("ok") val isOk: Boolean = false,
  @SerializedName("products_found") val productsFound: Int = 0,
  @SerializedName("products_kept") val productsKept: Int = 0,
  val style: Map<String, Any?>? = null,
  val notes: String? = null,
  val error: String? = null,
  val message: String? = null,
)

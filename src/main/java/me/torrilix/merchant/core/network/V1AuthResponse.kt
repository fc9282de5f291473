package me.torrilix.merchant.core.network

import com.google.gson.annotations.SerializedName

/**
 * isOk (JSON "ok") defaults to false, and both tokens and expiresIn may be null.
 */
data class V1AuthResponse(
  @SerializedName("ok") val isOk: Boolean = false,
  val accessToken: String? = null,
  val refreshToken: String? = null,
  val expiresIn: Int? = null,
)

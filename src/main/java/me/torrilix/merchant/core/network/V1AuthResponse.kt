package me.torrilix.merchant.core.network

/**
 * ok defaults to false, and both tokens and expiresIn may be null.
 */
data class V1AuthResponse(
  val ok: Boolean = false,
  val accessToken: String? = null,
  val refreshToken: String? = null,
  val expiresIn: Int? = null,
)

/*
 * Refresh reply; ok defaults to false, and accessToken and expiresIn may be null.
 */
package me.torrilix.merchant.core.network

data class V1RefreshResponse(
  val ok: Boolean = false,
  val accessToken: String? = null,
  val expiresIn: Int? = null,
)

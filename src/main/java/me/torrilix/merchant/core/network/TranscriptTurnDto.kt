/*
 * One transcript entry; role, text and ts may each be null.
 */
package me.torrilix.merchant.core.network

data class TranscriptTurnDto(
  val role: String? = null,
  val text: String? = null,
  val ts: Int? = null,
)

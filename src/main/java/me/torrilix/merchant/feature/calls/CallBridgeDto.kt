/*
 * Holds call-bridge details read from JSON, where SerializedName maps snake_case keys onto the
 * camelCase properties.
 */
package me.torrilix.merchant.feature.calls

import com.google.gson.annotations.SerializedName

data class CallBridgeDto(
  val bridged: Boolean,
  val provider: String?,
  @SerializedName("session_id") val sessionId: String?,
  val source: String?,
  @SerializedName("owner_leg") val ownerLeg: String?,
  val answered: Boolean,
  @SerializedName("part2_status") val part2Status: String?,
  @SerializedName("cost_cents") val costCents: Int?,
)

/*
 * Top-level call-bridge reply with an ok flag, an optional call payload and optional error text.
 */
package me.torrilix.merchant.feature.calls

data class CallBridgeResponse(
  val ok: Boolean,
  val call: CallBridgeCall?,
  val error: String?,
)

/*
 * Wraps the nullable bridge details nested under a response's call field.
 */
package me.torrilix.merchant.feature.calls

data class CallBridgeCall(
  val bridge: CallBridgeDto?,
)

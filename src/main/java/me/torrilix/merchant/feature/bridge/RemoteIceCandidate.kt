package me.torrilix.merchant.feature.bridge

// A remote WebRTC ICE candidate; sdpMid may be null.
data class RemoteIceCandidate(
    val sdp: String,
    val sdpMid: String? = null,
    val sdpMLineIndex: Int,
)

package me.torrilix.merchant.feature.bridge

/**
 * One queued ICE candidate entry.
 */
data class BridgeIceEntry(
    val id: Long,
    val candidate: String? = null,
)

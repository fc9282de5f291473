package me.torrilix.merchant.feature.bridge

/**
 * One ICE server entry; urls may be absent and defaults to null.
 */
data class IceServerDto(
    val urls: String? = null,
)

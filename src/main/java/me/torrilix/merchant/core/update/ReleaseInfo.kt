package me.torrilix.merchant.core.update

/** The release chosen for this device's ABI. */
data class ReleaseInfo(
    val version: String,
    val effectiveVersionCode: Long,
    val downloadUrl: String,
    val sha256: String,
    val abi: String,
)

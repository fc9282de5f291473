package me.torrilix.merchant.core.update

import androidx.annotation.Keep

/**
 * One release in the update manifest: its version name and, per ABI ("arm64", "v7a"), the build's
 * version code, download URL and SHA-256.
 */
@Keep
data class ReleaseDto(
    var version: String? = null,
    var abis: Map<String, AbiBuild>? = null,
) {
    @Keep
    data class AbiBuild(
        var versionCode: Long? = null,
        var downloadUrl: String? = null,
        var sha256: String? = null,
    )

    fun getVersionCodeForAbi(abi: String): Long? = abis?.get(abi)?.versionCode

    /** The build for [abi], or null when the manifest lacks any of its fields. */
    fun releaseInfoFor(abi: String): ReleaseInfo? {
        val build = abis?.get(abi) ?: return null
        return ReleaseInfo(
            version = version ?: return null,
            effectiveVersionCode = build.versionCode ?: return null,
            downloadUrl = build.downloadUrl ?: return null,
            sha256 = build.sha256 ?: return null,
            abi = abi,
        )
    }
}

package me.torrilix.merchant.feature.update

import me.torrilix.merchant.core.update.ReleaseInfo

/**
 * Only isChecking and installedVersionName have no default; the rest start with no release, download or
 * error.
 */
public data class UpdateUiState(
    public val isChecking: Boolean,
    public val installedVersionName: String,
    public val release: ReleaseInfo? = null,
    public val upToDate: Boolean = false,
    public val checkFailed: Boolean = false,
    public val isDownloading: Boolean = false,
    public val downloadProgress: Float? = null,
    public val verifiedApkPath: String? = null,
    public val needsInstallPermission: Boolean = false,
    public val autoInstall: Boolean = false,
    public val errorMessage: String? = null,
)

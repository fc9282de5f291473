/*
 * Coordinates the app's self-update: it checks a remote release manifest against the installed
 * version code, downloads the APK into the cache directory and checks its SHA-256, and builds the
 * intent that hands the file to the system installer. State is shared through UpdatePrefs.
 * checkNow records the check time and the available version, buildInstallIntent records a pending
 * version, and onAppStart clears both once the installed code reaches the pending one.
 * buildInstallIntent takes the file and release that a Ready result carries. Check, download and
 * hash failures go to AppIntegrityReporter as results rather than exceptions; only cancellation is
 * rethrown.
 */
package me.torrilix.merchant.core.update

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.feature.update.DownloadProgressListener
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

class UpdateManager(
    private val context: Context,
    private val checker: UpdateChecker,
    private val downloader: ApkDownloader,
    val prefs: UpdatePrefs,
    private val reporter: AppIntegrityReporter,
    private val notifier: UpdateNotifier,
) {
    suspend fun checkNow(trigger: UpdateTrigger, nowMillis: Long): UpdateCheckResult? {
        // Only cold-start checks are throttled; any other trigger always reaches the checker, and
        // its recorded time then restarts the throttle window for later cold starts.
        if (trigger == UpdateTrigger.COLD_START && prefs.isCheckThrottled(nowMillis)) return null
        val abiFilter = when {
            // arm64 wins when a device lists several ABIs, e.g. ["arm64-v8a", "armeabi-v7a"] gives
            // "arm64"; a device listing neither family, such as x86_64 only, passes null to the
            // checker.
            Build.SUPPORTED_ABIS.any { it.startsWith("arm64") } -> "arm64"
            Build.SUPPORTED_ABIS.any { it.startsWith("armeabi-v7a") || it == "armeabi" } -> "v7a"
            else -> null
        }
        val result = checker.check(getInstalledVersionCode(), abiFilter)
        // Recorded whenever check returns, failure results included, so a failed fetch still
        // throttles the next cold start; if check throws, no time is stored.
        prefs.recordCheckTime(nowMillis)
        when (result) {
            is UpdateCheckResult.UpdateAvailable -> {
                prefs.saveAvailableVersion(result.release.effectiveVersionCode, result.release.version)
                notifier.showUpdateNotification(result.release.version)
            }
            // Removes any previously saved available version so it does not outlive a check that
            // found nothing newer.
            UpdateCheckResult.UpToDate -> prefs.clearAvailableVersion()
            UpdateCheckResult.ManifestInvalid -> reporter.reportOperationError(
                appId = null,
                activity = "update-check",
                url = "GET /version-history.json",
                message = "manifest invalid or unusable for this device",
            )
            is UpdateCheckResult.FetchFailed -> reporter.reportOperationError(
                appId = null,
                activity = "update-check",
                url = "GET /version-history.json",
                message = result.reason,
            )
        }
        return result
    }

    suspend fun downloadAndVerify(release: ReleaseInfo, listener: DownloadProgressListener): VerifiedDownload {
        val apkFile = buildApkFile(release)
        return try {
            downloader.download(apkFile, release.downloadUrl, listener)
            if (Sha256Verifier.verify(release.sha256, apkFile)) {
                VerifiedDownload.Ready(apkFile, release)
            } else {
                // The actual hash is only for the log message; if computing it fails it is null
                // and the message shows "null…".
                val actualSha = runCatching { Sha256Verifier.computeSha256(apkFile) }.getOrNull()
                // Removing the mismatched file keeps it from sitting at the path buildApkFile
                // gives for this release.
                runCatching { apkFile.delete() }
                reporter.reportOperationError(
                    appId = null,
                    activity = "update-verify",
                    url = "GET /downloads/:apk",
                    message = "sha256 mismatch for v${release.version} (${release.abi}): " +
                        "expected ${release.sha256.take(12)}… " +
                        "got ${actualSha?.take(12)}…",
                )
                VerifiedDownload.Failed("HASH_MISMATCH")
            }
        } catch (e: Exception) {
            // The partial file is deleted before cancellation is rethrown, so a cancelled download
            // also leaves nothing behind; cancellation is propagated rather than reported as a
            // download error.
            runCatching { apkFile.delete() }
            if (e is CancellationException) throw e
            reporter.reportOperationError(
                appId = null,
                activity = "update-download",
                url = "GET /downloads/:apk",
                message = "${e.javaClass.simpleName}: ${e.message}".take(300),
            )
            VerifiedDownload.Failed("DOWNLOAD_ERROR")
        }
    }

    internal fun buildApkFile(release: ReleaseInfo): File {
        val dir = File(context.cacheDir, "updates")
        // The name depends only on version and abi, so downloading the same release again reuses
        // the same path.
        return File(dir, "ringbook-${release.version}-${release.abi}.apk")
    }

    fun buildInstallIntent(apkFile: File, release: ReleaseInfo): Intent {
        // Saved before the installer starts so that onAppStart, after the new version launches,
        // finds installed code >= pending and clears the stored state.
        prefs.savePendingVersion(release.effectiveVersionCode, release.version)
        // The authority must match a FileProvider declared for this package and covering the cache
        // updates directory, otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apkFile)
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // The read grant lets the installer open the content URI; NEW_TASK is needed because
            // the context may not be an Activity.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    // longVersionCode is available since API 28
    @Suppress("DEPRECATION")
    fun getInstalledVersionCode(): Long {
        return try {
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0),
                )
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
            // Below API 28 only the int versionCode exists, widened here to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (_: Exception) {
            // On failure 0 is returned, so any positive remote code looks newer and
            // clearPendingIfInstalled never clears a stored pending version.
            0L
        }
    }

    fun getInstalledVersionName(): String {
        return try {
            // Empty string both when versionName is null and when the lookup throws.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (_: Exception) {
            ""
        }
    }

    // Lifecycle sequence: clear-pending, schedule-worker, fire-cold-check, each failure swallowed individually
    suspend fun onAppStart() {
        // Runs before the check, so a just-installed update drops the old available version before
        // checkNow may save a new one.
        runCatching { prefs.clearPendingIfInstalled(getInstalledVersionCode()) }
        runCatching { UpdateCheckWorker.schedule(context) }
        runCatching { checkNow(UpdateTrigger.COLD_START, System.currentTimeMillis()) }
    }

    /**
     * When false, createUnknownSourcesIntent opens the settings page where the user can allow
     * installs from this package.
     */
    fun canRequestInstallPackages(): Boolean =
        context.packageManager.canRequestPackageInstalls()

    fun createUnknownSourcesIntent(): Intent =
        Intent(
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            Uri.parse("package:${context.packageName}"),
        ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
}

/*
 * Holds the update screen's state in one StateFlow and changes it by copying the current snapshot.
 * Construction starts a release check at once. refresh() fills in the release and reuses an
 * already cached APK if its SHA-256 matches. downloadAndInstall() needs that release and records
 * the verified file path. createInstallIntent() needs both the release and that path before it
 * asks UpdateManager for an installer Intent. The install-permission flag is recomputed from
 * UpdateManager at each of these steps, so a grant or revocation made in Settings is picked up.
 */
package me.torrilix.merchant.feature.update

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.torrilix.merchant.core.update.Sha256Verifier
import me.torrilix.merchant.core.update.UpdateCheckResult
import me.torrilix.merchant.core.update.UpdateManager
import me.torrilix.merchant.core.update.UpdateTrigger
import me.torrilix.merchant.core.update.VerifiedDownload

/**
 * Drives the update screen.
 *
 * No network concerns live here — [UpdateManager] owns the manifest check and the download
 * + verification. The ViewModel only translates user intent (refresh / download / retry)
 * into a [UpdateUiState] snapshot the screens render directly.
 */
@HiltViewModel
class UpdateViewModel @Inject constructor(
    private val updateManager: UpdateManager,
) : ViewModel() {

    /**
     * isChecking starts true because init calls refresh() right away. The installed version name
     * is read only once, here.
     */
    private val _state = MutableStateFlow(
        UpdateUiState(
            isChecking = true,
            installedVersionName = updateManager.getInstalledVersionName(),
            release = null,
            upToDate = false,
            checkFailed = false,
            isDownloading = false,
            downloadProgress = null,
            verifiedApkPath = null,
            needsInstallPermission = false,
            autoInstall = false,
            errorMessage = null,
        )
    )
    val state: StateFlow<UpdateUiState> = _state.asStateFlow()

    init {
        refresh()
    }

    /** Re-checks for a newer release; if a verified APK for it is already cached, surfaces it. */
    fun refresh() {
        // Clears the failure flag and message before the coroutine starts, so an earlier error is
        // not shown while the new check runs.
        _state.update { it.copy(isChecking = true, checkFailed = false, errorMessage = null) }
        viewModelScope.launch {
            // Any exception from the check becomes null. Null falls into the else branch below and
            // sets checkFailed.
            val result = runCatching {
                updateManager.checkNow(UpdateTrigger.MANUAL, System.currentTimeMillis())
            }.getOrNull()

            when (result) {
                is UpdateCheckResult.UpdateAvailable -> {
                    val release = result.release
                    val existing = updateManager.buildApkFile(release)
                    // A cached file counts only if it is a regular file and its hash matches
                    // release.sha256. Otherwise verifiedApkPath stays null and the user must
                    // download again.
                    val verified = existing.takeIf {
                        it.isFile && Sha256Verifier.verify(release.sha256, it)
                    }
                    // needsInstallPermission can be set only when a verified file exists, so the
                    // permission prompt never appears without an APK to install.
                    _state.update {
                        it.copy(
                            isChecking = false,
                            release = release,
                            upToDate = false,
                            verifiedApkPath = verified?.absolutePath,
                            needsInstallPermission = verified != null &&
                                !updateManager.canRequestInstallPackages(),
                        )
                    }
                }
                // Clearing release here makes a later downloadAndInstall() or
                // createInstallIntent() return early.
                UpdateCheckResult.UpToDate ->
                    _state.update { it.copy(isChecking = false, release = null, upToDate = true) }
                else ->
                    _state.update { it.copy(isChecking = false, release = null, checkFailed = true) }
            }
        }
    }

    /**
     * Downloads + SHA-256-verifies the already-known release.
     */
    fun downloadAndInstall() {
        // Without a known release there is nothing to download. The isDownloading check blocks a
        // second parallel download from repeated taps.
        val release = _state.value.release ?: return
        if (_state.value.isDownloading) return
        _state.update { it.copy(isDownloading = true, downloadProgress = null, errorMessage = null) }

        viewModelScope.launch {
            // Starting at -1 makes the first computed percentage, even 0, always reach the state.
            var lastPct = -1
            val outcome = updateManager.downloadAndVerify(release) { downloaded, total ->
                if (total != null && total > 0) {
                    // Integer division floors the value. For example, 512 of 2048 bytes gives 25,
                    // which is stored as 0.25f. The state changes only when the whole percent
                    // changes. When total is null or 0, progress stays null.
                    val pct = ((downloaded * 100) / total).toInt()
                    if (pct != lastPct) {
                        lastPct = pct
                        _state.update { it.copy(downloadProgress = pct / 100f) }
                    }
                }
            }
            when (outcome) {
                is VerifiedDownload.Ready -> {
                    // autoInstall is a one-shot signal for the screen. It stays true until
                    // consumeAutoInstall() resets it.
                    val canAuto = updateManager.canRequestInstallPackages()
                    _state.update {
                        it.copy(
                            isDownloading = false,
                            downloadProgress = null,
                            verifiedApkPath = outcome.file.absolutePath,
                            autoInstall = canAuto,
                            needsInstallPermission = !canAuto,
                        )
                    }
                }
                is VerifiedDownload.Failed -> {
                    // Only the exact reason "HASH_MISMATCH" gets the verification message. Every
                    // other reason gets the connection message.
                    val message = if (outcome.reason == "HASH_MISMATCH") {
                        "La descarga no superó la verificación de seguridad (la huella SHA-256 no coincide). " +
                            "El archivo se eliminó; inténtalo de nuevo."
                    } else {
                        "No se pudo descargar la actualización. Revisa tu conexión e inténtalo de nuevo."
                    }
                    _state.update {
                        it.copy(
                            isDownloading = false,
                            downloadProgress = null,
                            verifiedApkPath = null,
                            autoInstall = false,
                            errorMessage = message,
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the system-installer [Intent] only when a verified APK exists AND the user has
     * granted "Install unknown apps". If permission is missing, sets
     * [UpdateUiState.needsInstallPermission] instead — and the verified file is NOT handed
     * to the installer.
     */
    fun createInstallIntent(): Intent? {
        val current = _state.value
        val release = current.release ?: return null
        val path = current.verifiedApkPath ?: return null
        // The grant is checked at call time, because the user may have changed it since the
        // download finished.
        if (!updateManager.canRequestInstallPackages()) {
            _state.update { it.copy(needsInstallPermission = true) }
            return null
        }
        return updateManager.buildInstallIntent(File(path), release)
    }

    /** Intent that opens this app's "Install unknown apps" special-access screen. */
    fun getInstallPermissionIntent(): Intent = updateManager.createUnknownSourcesIntent()

    /** Re-evaluates the install-permission grant after returning from Settings. */
    fun refreshInstallPermission() {
        // The flag is recomputed only when a verified APK path is set. Otherwise the state is left
        // as it is.
        if (_state.value.verifiedApkPath != null) {
            _state.update {
                it.copy(needsInstallPermission = !updateManager.canRequestInstallPackages())
            }
        }
    }

    /** Resets the one-shot auto-install flag. */
    fun consumeAutoInstall() = _state.update { it.copy(autoInstall = false) }
}

/*
 * No-argument click action whose behavior is chosen by kind. Its three untyped slots are read as
 * whatever that branch expects: player play/pause, marking a callback item, voicemail record and
 * discard, back handling on the cases screen, catalog edits, opening a gateway link, storing a
 * picked string, and the update download/install button. Each branch casts first, second and third
 * to fixed types, so callers must pass them in that branch's order or the click throws
 * ClassCastException. The two secondary constructors fix that order for two call shapes.
 */
package me.torrilix.merchant.feature.callback

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer

import androidx.media3.common.Player
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import java.util.Locale
import me.torrilix.merchant.feature.cases.CasesUiState
import me.torrilix.merchant.feature.cases.CasesViewModel
import me.torrilix.merchant.feature.catalog.EditableProduct
import me.torrilix.merchant.feature.catalog.PageEditViewModel
import me.torrilix.merchant.feature.catalog.setDialogVisible
import me.torrilix.merchant.feature.update.UpdateUiState
import me.torrilix.merchant.feature.update.UpdateViewModel

/** Click handlers for the callback, cases, catalog and update screens; [kind] picks the action. */
@Suppress("UNCHECKED_CAST")
class CallbackActionHandler(
        private val first: Any?,
        private val second: Any?,
        private val third: Any?,
        private val kind: Int,
) : () -> Unit {

        /**
         * Builds the link-opening action (kind 7). scope is unused, and linkState and errorState
         * land in second and third.
         */
        constructor(
                scope: ColumnScope,
                context: Context,
                linkState: MutableState<*>,
                errorState: MutableState<*>,
        ) : this(context, linkState, errorState, 7)

        /**
         * Swaps the last two arguments, so the state becomes second and the callback third, which
         * is how kind 1 reads them.
         */
        constructor(
                first: Any?,
                callback: Function<*>,
                state: MutableState<*>,
                kind: Int,
        ) : this(first, state, callback, kind)

        override fun invoke() {
            when (kind) {
                0 -> {
                    (second as MutableState<Any?>).value = null
                    val player = first as ExoPlayer
                    val basePlayer = player as androidx.media3.common.BasePlayer
                    val playingState = third as MutableState<Boolean>
                    // Pause when the player is ready, set to play and not suppressed, or when
                    // marked as playing; otherwise play, rewinding first once playback has ended.
                    var playerPlaying = false
                    // Follows ExoPlayer's isPlaying rule: ready, playWhenReady and no suppression.
                    // A suppressed but ready player counts as not playing unless playingState says
                    // otherwise.
                    if (player.playbackState == Player.STATE_READY && player.playWhenReady) {
                        playerPlaying = player.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE
                    }
                    // Because playingState is also checked, a tap pauses even while buffering if
                    // the UI already shows playing.
                    if (playerPlaying || playingState.value) {
                        player.pause()
                        playingState.value = false
                    } else {
                        // After STATE_ENDED, play() alone does not restart playback, so the player
                        // rewinds to 0 first.
                        if (player.playbackState == Player.STATE_ENDED) basePlayer.seekTo(0L)
                        player.play()
                        playingState.value = true
                    }
                }
                1 -> {
                    val idsState = second as MutableState<Set<String>>
                    val item = first as CallbackItem
                    // Adding the same id again leaves the set unchanged, but the callback still
                    // runs on every tap.
                    idsState.value = idsState.value + item.id
                    (third as (String) -> Unit)(item.id)
                }
                2 -> {
                    // 0 is PackageManager.PERMISSION_GRANTED. Without the permission, the launcher
                    // asks for RECORD_AUDIO and recording is not started here.
                    if (ContextCompat.checkSelfPermission(first as Context, "android.permission.RECORD_AUDIO") == 0) {
                        (second as VoicemailAudioRecorder).start()
                    } else {
                        (third as androidx.activity.result.ActivityResultLauncher<String>).launch("android.permission.RECORD_AUDIO")
                    }
                }
                3 -> {
                    (first as VoicemailAudioRecorder).discard()
                    (second as MutableState<Any?>).value = null
                    (third as MutableState<Any?>).value = null
                }
                4 -> {
                    val uiState = third as State<CasesUiState>
                    // With no case selected and selection mode off, the function in second runs.
                    // Otherwise the tap only clears the selection.
                    if (uiState.value.selectedCase == null && !uiState.value.isSelectionMode) {
                        (second as () -> Unit)()
                    } else {
                        (first as CasesViewModel).clearSelection()
                    }
                }
                5 -> {
                    val pageId = (second as PageEditViewModel).currentPageId()
                    val productId = (third as EditableProduct).id
                    (first as (String, String) -> Unit)(pageId, productId)
                }
                6 -> {
                    // The dialog is hidden before the view model confirms, and then the trailing
                    // callback runs.
                    setDialogVisible(second as MutableState<Boolean>, false)
                    (first as PageEditViewModel).onDialogConfirmed()
                    (third as () -> Unit)()
                }
                7 -> {
                    val link = (second as MutableState<String>).value.trim()
                    val scheme = runCatching { Uri.parse(link).scheme?.lowercase(Locale.ROOT) }.getOrNull()
                    val errorState = third as MutableState<String?>
                    // Only http(s) links are opened.
                    if (!link.isBlank() && setOf("http", "https").contains(scheme)) {
                        errorState.value = null
                        val customTab = CustomTabsIntent.Builder().build()
                        val launchIntent = customTab.intent
                        // The link is set on the Custom Tabs intent directly and started with the
                        // tab's start-animation options.
                        launchIntent.data = Uri.parse(link)
                        (first as Context).startActivity(launchIntent, customTab.startAnimationBundle)
                    } else {
                        errorState.value = "Paste a valid https link from your gateway provider first."
                    }
                }
                8 -> {
                    (second as MutableState<String>).value = first as String
                    (third as MutableState<Boolean>).value = false
                }
                else -> {
                    val uiState = second as State<UpdateUiState>
                    val viewModel = first as UpdateViewModel
                    // Installs only when an APK is downloaded and no install is running. With no
                    // APK it starts a download. With an APK while installing, the tap does
                    // nothing.
                    if (uiState.value.downloadedApkPath != null && !uiState.value.isInstalling) {
                        val intent = viewModel.installIntent()
                        // installIntent() may return null, and then nothing is started.
                        if (intent != null) {
                            (third as Context).startActivity(intent)
                        }
                    } else if (uiState.value.downloadedApkPath == null) {
                        viewModel.startDownload()
                    }
                }
            }
        }
    }

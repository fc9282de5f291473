/*
 * Copies ExoPlayer callbacks into the Compose state owned by AudioPlayerBar, so the UI recomposes
 * on play changes, readiness, end of playback and errors.
 */
package me.torrilix.merchant.feature.callback

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

@UnstableApi
internal class AudioPlayerListener(
    private val player: ExoPlayer,
    private val durationMs: MutableLongState,
    private val positionMs: MutableLongState,
    private val isPlaying: MutableState<Boolean>,
    private val playWhenReady: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.isPlaying.value = isPlaying
    }

    /**
     * Duration is read once the media is ready or ended, with an unset negative value clamped to
     * 0.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
            durationMs.longValue = player.duration.coerceAtLeast(0L)
        }
        // On end, this clears the play request and resets only the displayed position to 0, so the
        // button shows play again.
        if (playbackState == Player.STATE_ENDED) {
            playWhenReady.value = false
            positionMs.longValue = 0L
        }
    }

    /**
     * The error details are dropped for a fixed message, and clearing the request brings back the
     * play icon for a retry.
     */
    override fun onPlayerError(error: PlaybackException) {
        errorState.value = "No se pudo reproducir el audio."
        playWhenReady.value = false
    }
}

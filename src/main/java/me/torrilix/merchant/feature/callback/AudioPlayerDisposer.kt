/*
 * Undoes AudioPlayback's effect setup by detaching the listener and then releasing the player,
 * which cannot be used after release.
 */
package me.torrilix.merchant.feature.callback

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer

@UnstableApi
internal class AudioPlayerDisposer(
    private val player: ExoPlayer,
    private val listener: AudioPlayerListener,
) : DisposableEffectResult {
    override fun dispose() {
        player.removeListener(listener)
        player.release()
    }
}

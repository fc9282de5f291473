/*
 * Compose DisposableEffect body that connects an ExoPlayer to UI state. Each time the effect runs,
 * it builds an AudioPlayerListener bound to the position, duration, playing, buffering and error
 * states and registers it on the player. The handle it returns comes from playerDisposable, which
 * receives the same player and listener, so disposal can act on that registration.
 */
package me.torrilix.merchant.feature.callback

import androidx.media3.exoplayer.ExoPlayer

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/**
 * DisposableEffect body for the audio player bar: attaches a listener that mirrors the player
 * into the given states and returns its dispose handle.
 */
internal class AudioPlayerListenerEffect(
    private val player: ExoPlayer,
    private val positionMs: MutableLongState,
    private val durationMs: MutableLongState,
    private val playingState: MutableState<Boolean>,
    private val bufferingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
        override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
                val listener = AudioPlayerListener(
                    player = player,
                    positionMs = positionMs,
                    durationMs = durationMs,
                    playingState = playingState,
                    bufferingState = bufferingState,
                    errorState = errorState,
                )
                // Each run registers a fresh listener instance. The scope parameter is not used.
                player.addListener(listener)
                return playerDisposable(player, listener)
            }
    }

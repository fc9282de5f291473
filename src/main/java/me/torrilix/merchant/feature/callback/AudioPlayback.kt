/*
 * Shows an audio player row for one source URI, with a play/pause button, a seek slider, elapsed
 * and total time, an optional label and an error line. All state and the ExoPlayer are remembered
 * with the source as key, so a new source starts from fresh zeroed state and a new player.
 * AudioPlayerListener pushes player events into that state. A polling coroutine refreshes position
 * and duration while playback runs. When the player changes or the composable leaves,
 * AudioPlayerDisposer detaches the listener and releases the player.
 */
package me.torrilix.merchant.feature.callback

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.delay

@UnstableApi
@Composable
fun AudioPlayerBar(
    source: String,
    modifier: Modifier = Modifier,
    label: String?,
) {
    val context: Context = LocalContext.current
    val isPlaying = remember(source) { mutableStateOf(false) }
    // Holds the user's request to play, which is separate from isPlaying, so the button can show
    // pause while the player is still buffering and not yet playing.
    val playWhenReady = remember(source) { mutableStateOf(false) }
    val positionMs = remember(source) { mutableLongStateOf(0L) }
    val durationMs = remember(source) { mutableLongStateOf(0L) }
    val errorState = remember(source) { mutableStateOf<String?>(null) }
    // prepare() starts loading the media right away, but playback begins only after the button
    // sets playWhenReady.
    val player = remember(source) {
        // The OkHttpClient comes from a Hilt entry point on the application, because a composable
        // cannot take injected constructor arguments.
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            PlaybackEntryPoint::class.java,
        )
        val client = entryPoint.okHttpClient()
        val httpDataSourceFactory = OkHttpDataSource.Factory(client)
        // DefaultDataSource serves local schemes itself and hands http(s) URIs to the
        // OkHttp-backed factory.
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory)

        ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build().apply {
            setMediaItem(MediaItem.fromUri(source))
            prepare()
        }
    }

    // This is keyed on the player, so replacing the player disposes the old effect, which releases
    // the old player before the new one gets its listener.
    DisposableEffect(player) {
        val listener = AudioPlayerListener(
            player = player,
            durationMs = durationMs,
            positionMs = positionMs,
            isPlaying = isPlaying,
            playWhenReady = playWhenReady,
            errorState = errorState
        )
        player.addListener(listener)
        AudioPlayerDisposer(player, listener)
    }

    // The effect restarts each time isPlaying flips. When it is false, the loop exits at once, so
    // polling runs only during playback, and a paused position can be up to 500 ms old.
    LaunchedEffect(player, isPlaying.value) {
        while (isPlaying.value) {
            // Before the player knows the duration, ExoPlayer reports a negative unset value, and
            // the clamp turns it into 0.
            positionMs.longValue = player.currentPosition.coerceAtLeast(0L)
            durationMs.longValue = player.duration.coerceAtLeast(0L)
            delay(500)
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (!label.isNullOrBlank()) {
            Text(
                text = label,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This checks both the real state and the request, so a tap during buffering pauses
            // instead of asking to play again.
            IconButton(onClick = {
                if (player.isPlaying || playWhenReady.value) {
                    player.pause()
                    playWhenReady.value = false
                } else {
                    // A new attempt clears any earlier error, so the message disappears on retry.
                    errorState.value = null
                    player.playWhenReady = true
                    playWhenReady.value = true
                    player.play()
                }
            }) {
                val showPlay = !isPlaying.value && !playWhenReady.value
                Icon(
                    imageVector = if (showPlay) Icons.Filled.PlayArrow else Icons.Filled.Pause,
                    contentDescription = if (showPlay) "Reproducir" else "Pausar",
                )
            }
            val currentPosition = positionMs.longValue
            val currentDuration = durationMs.longValue
            // Unknown or zero duration gives 0, which avoids dividing by zero. For example, 30000
            // ms of 120000 ms gives 0.25.
            val sliderValue = if (currentDuration <= 0L) {
                0f
            } else {
                (currentPosition.coerceAtLeast(0L).toFloat() / currentDuration)
                    .coerceIn(0f, 1f)
            }
            Slider(
                value = sliderValue,
                onValueChange = { fraction ->
                    val duration = durationMs.longValue
                    if (duration > 0L) {
                        // For example, fraction 0.5 with 120000 ms gives a seek to 60000 ms.
                        // Setting positionMs at once updates the time text even while paused, when
                        // no polling runs.
                        val target = (fraction * duration).toLong()
                        player.seekTo(target)
                        positionMs.longValue = target
                    }
                },
                modifier = Modifier.weight(1f),
            )
            Text(
                text = "${formatDuration(positionMs.longValue)} / ${
                    formatDuration(durationMs.longValue)
                }",
                style = MaterialTheme.typography.labelSmall,
            )
        }
        val errorMessage = errorState.value
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Negative input is clamped to 0, and minutes are not wrapped into hours. For example, 125000 ms
 * gives "2:05" and 3700000 ms gives "61:40".
 */
fun formatDuration(value: Long): String {
    val totalSeconds = (value.coerceAtLeast(0L) / 1000L).toInt()
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format("%d:%02d", minutes, seconds)
}

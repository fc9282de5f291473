/*
 * Renders one communication record as a card. The card has a header row with channel, direction
 * and timestamp, then the transcript or body, then a duration line only when there is no text. It
 * ends with an audio player when a playable URL can be resolved. The class holds the DTO and
 * exposes the card as a ColumnScope composable lambda for the caller to place.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.feature.callback.AudioPlayerBar
import me.torrilix.merchant.core.network.NetworkModule

internal class CommunicationCardLambda(private val dto: CommunicationDto) {
    val Lambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Blank strings count as missing, so they drop out of the header. For example,
                // channel "call" with an empty direction gives "call", and both missing give
                // "Message".
                val channel = dto.channel?.takeIf { it.isNotBlank() }
                val direction = dto.direction?.takeIf { it.isNotBlank() }
                val header = listOfNotNull(channel, direction).joinToString(" · ")
                    .ifBlank { "Message" }
                Text(
                    text = header,
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.primary
                )
                // The timestamp is drawn only when formatting gives non-blank text. With
                // SpaceBetween and a single child, the header then sits alone at the start.
                val ts = formatDateTime(dto.createdAt)
                if (ts.isNotBlank()) {
                    Text(
                        text = ts,
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            val text = dto.transcriptOrBody
            if (!text.isNullOrBlank()) {
                Text(text = text, style = MaterialTheme.typography.bodyMedium)
            }
            val duration = formatDuration(dto.durationSeconds)
            // Duration appears only when there is no transcript or body, so a card with text never
            // shows a duration even when one is known.
            if (duration.isNotBlank() && text.isNullOrBlank()) {
                Text(
                    text = "Duration $duration",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // Prefer the direct recording URL; otherwise build the API audio endpoint when audio exists
            val playableUrl = dto.audioRecordingUrl?.takeIf { it.isNotBlank() }
                ?: dto.id?.takeIf { it.isNotBlank() && dto.hasAudio }?.let {
                    "${NetworkModule.BASE_URL.trimEnd('/')}/calls/communications/$it/audio"
                }
            // trimEnd drops trailing slashes from BASE_URL, so the built path has one separator.
            // The player is left out when there is neither a non-blank direct URL nor a non-blank
            // id with hasAudio set.
            if (playableUrl != null) {
                // The label follows isVoicemail and nothing else; the source may be either the
                // direct URL or the built endpoint.
                AudioPlayerBar(
                    source = playableUrl,
                    label = if (dto.isVoicemail) "Mensaje de voz" else "Grabación"
                )
            }
        }
    }
}

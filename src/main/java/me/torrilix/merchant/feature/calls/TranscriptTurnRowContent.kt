/*
 * Draws the inside of a transcript turn card as a column: a primary-coloured speaker label with
 * the turn's text below it, set 2dp apart inside 12dp of padding.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.core.network.TranscriptTurnDto

/** Body of a transcript turn card: the speaker label above the turn's text. */
@Composable
internal fun TranscriptTurnRowContent(speaker: String, turn: TranscriptTurnDto) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = speaker,
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.primary,
        )
        // A null text is drawn as an empty string, so the body line still takes its place under
        // the label.
        Text(text = turn.text ?: "", style = MaterialTheme.typography.bodyMedium)
    }
}

/*
 * Shows a muted hint in place of a call's messages; the transcript turns only choose its wording
 * and are never displayed.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import me.torrilix.merchant.core.network.TranscriptTurnDto

@Composable
internal fun LazyItemScope.TranscriptPlaceholder(transcript: List<TranscriptTurnDto>) {
    // An empty list names both transcript and messages; any turns leave only the messages hint.
    val hint =
        if (transcript.isEmpty()) {
            "No transcript or messages for this call yet."
        } else {
            "No messages for this call yet."
        }
    Text(text = hint, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
}

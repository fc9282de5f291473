/*
 * Draws the ringing view of the callback flow: a title, a countdown built from the Ringing state's
 * seconds, an optional session line, a notice, and two buttons that pass taps to the callbacks
 * given at construction. The state is a constructor value read during composition, so a new
 * countdown value needs a new instance built with the updated state.
 */
package me.torrilix.merchant.feature.callback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Card content shown while the customer is being rung. */
internal class FlowSectionContent(
    private val onCancelRinging: () -> Unit,
    private val onLeaveVoicemail: (String) -> Unit,
    private val state: CallbackFlowState,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Ringing customer…", style = MaterialTheme.typography.titleMedium)
            // The cast requires the state given at construction to be the Ringing variant; any
            // other variant throws ClassCastException during composition.
            val ringState = state as CallbackFlowState.Ringing
            // Negative seconds are shown as 0:00; for example 75 formats as "1:15" and 5 as
            // "0:05", with seconds padded to two digits.
            val remaining = ringState.secondsLeft.coerceAtLeast(0)
            Text(
                "%d:%02d".format(remaining / 60, remaining % 60),
                style = MaterialTheme.typography.displaySmall,
                textAlign = TextAlign.Center,
            )
            // The session line is composed only when sessionId is non-null.
            ringState.sessionId?.let {
                Text(
                    "Session $it",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            Text(
                "Live voice calls coming soon — backend signaling not available yet.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                TextButton(onClick = onCancelRinging) { Text("Cancel") }
                // The voicemail callback receives the callId from the same Ringing state the
                // countdown was read from.
                Button(onClick = { onLeaveVoicemail(ringState.callId) }) { Text("Leave voicemail") }
            }
        }
    }
}

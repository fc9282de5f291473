/*
 * Renders the no-answer view of the callback flow as a title, an explanation and a row offering
 * Dismiss or Leave voicemail. Dismiss calls onDismiss directly, while Leave voicemail passes the
 * state, narrowed to CallbackFlowState.NoAnswer, to onLeaveVoicemail.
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
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.NoAnswerSection(
    state: CallbackFlowState,
    onDismiss: () -> Unit,
    onLeaveVoicemail: (CallbackFlowState.NoAnswer) -> Unit,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("No answer", style = MaterialTheme.typography.titleMedium)
        Text(
            "The customer isn't online right now. Leave a voicemail and we'll deliver it.",
            style = MaterialTheme.typography.bodyMedium,
        )
        // Dismiss is placed first, so it sits to the left of the filled Leave voicemail button.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            TextButton(onClick = onDismiss) { Text("Dismiss") }
            // The cast runs only on click, so any other state composes without error but throws
            // ClassCastException when the button is pressed.
            Button(onClick = { onLeaveVoicemail(state as CallbackFlowState.NoAnswer) }) {
                Text("Leave voicemail")
            }
        }
    }
}

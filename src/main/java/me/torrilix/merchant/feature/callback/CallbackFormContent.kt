/*
 * Renders the callback form inside the caller's column. The text field and checkbox write straight
 * into MutableState holders owned by the caller, so the form keeps no state of its own and
 * recomposes whenever those holders or flowState change. Both buttons read the call id at click
 * time and pass it to the caller's lambdas. Because flowState decides whether the buttons are
 * enabled, the caller must move it out of Initiating for them to work again.
 */
package me.torrilix.merchant.feature.callback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Card content for [CallbackScreen]: call-id input, voicemail-only
 * checkbox, and the two Live/Voicemail submit buttons.
 */
@Composable
internal fun ColumnScope.CallbackFormContent(
    callIdInput: MutableState<String>,
    voicemailOnly: MutableState<Boolean>,
    onStartLiveCall: (callId: String) -> Unit,
    onInitiateCallback: (callId: String, voicemailOnly: Boolean) -> Unit,
    flowState: State<CallbackFlowState>,
) {
    // This is worked out again on every recomposition. Every CallbackFlowState other than
    // Initiating leaves both buttons enabled.
    val isInitiating = flowState.value is CallbackFlowState.Initiating

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "New callback",
            style = MaterialTheme.typography.titleMedium,
        )

        // Each keystroke is written back to callIdInput, so the field always shows the caller's
        // value. Nothing here trims or checks the text, so an empty or blank id reaches the
        // callbacks exactly as typed.
        OutlinedTextField(
            value = callIdInput.value,
            onValueChange = { callIdInput.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Call ID") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = true,
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Toggling writes the new value straight into the caller's voicemailOnly holder.
            Checkbox(
                checked = voicemailOnly.value,
                onCheckedChange = { voicemailOnly.value = it },
            )
            Text(text = "Voicemail only (skip ringing)")
        }

        // Both actions are disabled while a callback is being initiated.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The lambda reads callIdInput.value when it is clicked rather than when it is
            // composed, so it always sends the latest typed text.
            Button(
                onClick = { onStartLiveCall(callIdInput.value) },
                enabled = !isInitiating,
            ) {
                Text("Initiate live call")
            }
            OutlinedButton(
                onClick = { onInitiateCallback(callIdInput.value, true) },
                enabled = !isInitiating,
            ) {
                Text("Voicemail only")
            }
        }

        // This notice is static and shows in every flow state.
        Text(
            text = "Live voice calls coming soon — backend signaling not available yet.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

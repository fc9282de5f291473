/*
 * Renders the outbound dialer from the state that DialerViewModel exposes and switches between an
 * input form and a ringing card on isRinging. Text edits flow back through setCallId and
 * setPhoneNumber, and both the Call and Refresh buttons run startCall, which takes no arguments
 * and so depends on the state already held in the view model. Navigation stays with the caller: a
 * session-expired error hands off to onSessionExpired, and the voicemail button passes the current
 * call ID to onVoicemail.
 */
package me.torrilix.merchant.feature.dialer

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Both callbacks are required; only the view model has a default, obtained through Hilt for the
 * current navigation scope.
 */
@Composable
fun DialerScreen(
    viewModel: DialerViewModel = hiltViewModel(),
    onSessionExpired: () -> Unit,
    onVoicemail: (String) -> Unit,
) {
    // Each new uiState emission triggers recomposition, so every branch below always reflects the
    // latest state.
    val uiState by viewModel.uiState.collectAsState()

    // React to session expiry
    if (uiState.error == "SESSION_EXPIRED") {
        // The callback is launched once as an effect while the error stays "SESSION_EXPIRED",
        // not on every recomposition. The early return then skips drawing the dialer entirely.
        LaunchedEffect(Unit) { onSessionExpired() }
        return
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Outbound Dialer", style = MaterialTheme.typography.headlineSmall)

        // The two branches are exclusive: while ringing, the call ID and phone fields are hidden
        // and cannot be edited.
        if (!uiState.isRinging) {
            // ── Input state ─────────────────────────────────────────────
            OutlinedTextField(
                value = uiState.callId,
                onValueChange = viewModel::setCallId,
                label = { Text("Call ID") },
                placeholder = { Text("Enter call ID") },
                modifier = Modifier.fillMaxWidth(),
            )
            // The Phone keyboard type only changes the soft keyboard, so any typed or pasted text
            // still reaches setPhoneNumber unfiltered.
            OutlinedTextField(
                value = uiState.phoneNumber,
                onValueChange = viewModel::setPhoneNumber,
                label = { Text("Phone Number") },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            )

            // Error
            uiState.error?.let { err ->
                if (err != "SESSION_EXPIRED") {
                    // Errors other than the expiry marker appear only in the input state; the
                    // ringing card has no error slot.
                    Text(err, color = MaterialTheme.colorScheme.error)
                }
            }

            // Taps are not disabled while a call is being started, so repeated taps call startCall
            // repeatedly.
            Button(
                onClick = viewModel::startCall,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Call Customer")
            }
        } else {
            // ── Ringing state ───────────────────────────────────────────
            Card(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Presence badge
                    uiState.customerOnline?.let { online ->
                        Text(
                            if (online) "\uD83D\uDFE2 Customer online" else "\u26AA Customer offline",
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }

                    // Timer
                    val minutes = uiState.ringSeconds / 60
                    // For example, a ringSeconds of 125 gives 2 minutes and 5 seconds, shown as
                    // "02:05"; at 6000 seconds or more the minutes take three digits.
                    val seconds = uiState.ringSeconds % 60
                    Text(
                        "%02d:%02d".format(minutes, seconds),
                        style = MaterialTheme.typography.displayMedium,
                        textAlign = TextAlign.Center,
                    )

                    // A null statusMessage leaves no gap because nothing is emitted.
                    uiState.statusMessage?.let {
                        Text(it, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
                    }

                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                        // Refresh reuses startCall instead of a separate refresh action, so it
                        // repeats the same start path with the current call ID and number.
                        OutlinedButton(onClick = viewModel::startCall) {
                            Text("Refresh")
                        }
                        // Show voicemail fallback if offline
                        if (uiState.customerOnline == false) {
                            // A null customerOnline, meaning presence is unknown, hides both the
                            // badge and this button. The call ID is read when the button is
                            // clicked, not when it is composed.
                            Button(onClick = { onVoicemail(uiState.callId) }) {
                                Text("Voicemail")
                            }
                        }
                    }
                }
            }
        }

        Spacer(Modifier.height(8.dp))

        // The tip is shown below both the input form and the ringing card.
        Text(
            "Tip: Find call IDs in the Calls tab. The dialer checks live customer presence before ringing.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
        )
    }
}

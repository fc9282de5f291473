/*
 * Renders the form for opening a support ticket: a two-button toggle for the kind, subject and
 * description fields, an optional error line and a submit button. The caller owns the kind,
 * subject and body holders; each edit writes straight into them, and recomposition reads them
 * back. Submitting hands the current values to viewModel.createTicket. The observed uiState drives
 * the error text and the sending spinner.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SupportCreateContent(
    private val viewModel: SupportViewModel,
    private val kind: MutableState<String>,
    private val subject: MutableState<String>,
    private val body: MutableState<String>,
    private val uiState: State<SupportUiState>,
) : ColumnContent {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The selected kind is shown as a filled button, the other one as outlined
                if (kind.value == "problem") {
                    Button(onClick = { kind.value = "problem" }) { Text("Problema") }
                    OutlinedButton(onClick = { kind.value = "question" }) { Text("Pregunta") }
                } else {
                    OutlinedButton(onClick = { kind.value = "problem" }) { Text("Problema") }
                    Button(onClick = { kind.value = "question" }) { Text("Pregunta") }
                }
            }
            OutlinedTextField(
                value = subject.value,
                onValueChange = { subject.value = it },
                label = { Text("Asunto") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = body.value,
                onValueChange = { body.value = it },
                label = { Text("Descripción") },
                minLines = 4,
                modifier = Modifier.fillMaxWidth(),
            )
            // The error line is emitted only while actionError is non-null, so the fields below
            // move when it appears or clears.
            uiState.value.actionError?.let { error ->
                Text(error, color = MaterialTheme.colorScheme.error)
            }
            Spacer(Modifier.height(4.dp))
            // isNotBlank treats whitespace-only input as empty: subject "  " with body "x" yields
            // false. Sending also disables the button, which blocks a second submit while one is
            // in flight.
            val canSubmit = subject.value.isNotBlank() && body.value.isNotBlank() && !uiState.value.isSending
            // The raw, untrimmed field values are passed, in the order subject, kind, body.
            Button(
                onClick = { viewModel.createTicket(subject.value, kind.value, body.value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = canSubmit,
            ) {
                // While sending, an 18dp spinner replaces the label so it fits inside the button.
                if (uiState.value.isSending) {
                    CircularProgressIndicator(
                        strokeWidth = 2.dp,
                        modifier = Modifier.size(18.dp),
                    )
                } else {
                    Text("Enviar")
                }
            }
        }
    }
}

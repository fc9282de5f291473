/*
 * Renders the section for replacing the purchase webhook secret. It shows a status line from the
 * UI state, a masked single-line input, any error or notice text, and a save button. Typing writes
 * into the secret text state, which the caller supplies and owns. Pressing the button passes that
 * text to the view model's setSecret. The state's saving flag keeps the button off while a save
 * runs.
 */
package me.torrilix.merchant.feature.sales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

class PurchaseSecretSectionContent(
    private val state: SalesUiState,
    private val model: SalesViewModel,
    private val secret: MutableState<String>
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
            Text("Secreto del webhook de compras", style = MaterialTheme.typography.titleMedium)
            // secretConfigured has three states: null means the check has not finished yet, so a
            // pending message is shown instead of yes or no.
            val stateText = when (state.secretConfigured) {
                true -> "Hay un secreto configurado. El valor nunca se muestra."
                false -> "Sin secreto configurado todavía."
                null -> "Comprobando…"
            }
            Text(stateText, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = secret.value,
                onValueChange = { secret.value = it },
                label = { Text("Pega el secreto nuevo") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation()
            )
            state.secretError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            state.secretNotice?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
            // The button is enabled only when the field has non-whitespace text and no save is
            // running, so blank input or taps during a save send nothing.
            Button(modifier = Modifier.fillMaxWidth(), onClick = { model.setSecret(secret.value) }, enabled = !secret.value.isBlank() && !state.isSavingSecret) { PurchaseSecretSectionButtonContent(state) }
        }
    }
}

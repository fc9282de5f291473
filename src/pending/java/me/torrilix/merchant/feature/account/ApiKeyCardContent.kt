/*
 * Renders one API key card from an InfraKeyRow. It shows the title, the status, and an optional
 * note and probe detail. When the row is connected it adds test and disconnect buttons, and
 * otherwise a masked key field and a connect button. Every action passes the row's provider to the
 * view model, and busy disables them all.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

private class ApiKeyCardContent(
  private val row: InfraKeyRow,
  private val keyDraft: MutableState<String>,
  private val busy: Boolean,
  private val viewModel: AccountViewModel,
) : @Composable ColumnScope.() -> Unit {
  @Composable
  override fun invoke(scope: ColumnScope) {
    Column(
      modifier = Modifier.padding(12.dp),
      verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(row.info.title, style = MaterialTheme.typography.titleMedium)
        Text(
          row.statusLabel,
          style = MaterialTheme.typography.bodySmall,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
      }
      // Blank notes, including ones made only of whitespace, are skipped so no empty text line is
      // drawn.
      if (!row.info.note.isBlank()) {
        Text(
          row.info.note,
          style = MaterialTheme.typography.bodySmall,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
      }
      // Probe detail appears only when it is present and not blank, so a null or whitespace value
      // hides it.
      row.lastProbeDetail?.takeIf { !it.isBlank() }?.let { detail ->
        Text(detail, style = MaterialTheme.typography.bodySmall)
      }
      if (row.connected) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
          // Click lambdas are remembered with viewModel and row as keys, so a new row value
          // rebuilds them with the current provider.
          OutlinedButton(
            onClick = remember(viewModel, row) { { viewModel.test(row.info.provider) } },
            enabled = !busy,
          ) {
            Text("TEST")
          }
          OutlinedButton(
            onClick = remember(viewModel, row) { { viewModel.disconnect(row.info.provider) } },
            enabled = !busy,
          ) {
            Text("DISCONNECT")
          }
        }
      } else {
        // Input is masked, and each edit writes into the caller-owned keyDraft, which the connect
        // button below also reads.
        OutlinedTextField(
          value = keyDraft.value,
          onValueChange = { keyDraft.value = it },
          modifier = Modifier.fillMaxWidth(),
          label = { Text("API Key") },
          singleLine = true,
          visualTransformation = PasswordVisualTransformation(),
        )
        // Connect sends the draft's value as it is at click time. The button is enabled only when
        // the draft has non-whitespace text and nothing is busy, so a draft of three spaces keeps
        // it disabled.
        Button(
          onClick = remember(viewModel, row, keyDraft) { { viewModel.connect(row.info.provider, keyDraft.value) } },
          modifier = Modifier.fillMaxWidth(),
          enabled = !keyDraft.value.isBlank() && !busy,
        ) {
          Text("CONNECT")
        }
      }
    }
  }
}

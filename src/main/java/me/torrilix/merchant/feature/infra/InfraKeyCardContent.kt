/*
 * Draws the API key card for one infrastructure provider: its label, coverage text and status,
 * then controls that depend on whether it is connected. The caller owns the key text and the
 * disconnect-confirmation flag as MutableState, so this class reads and writes them but never
 * creates them. All network-facing actions go out through the onConnect, onVerify and onDisconnect
 * callbacks. The busy flag disables every button that would start one of those actions.
 */
package me.torrilix.merchant.feature.infra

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// ✨ Informasi Class
// Jenis: Class internal
// Tujuan: Isi kartu kunci API satu penyedia infrastruktur.
// Istilah teknis: Konten kolom komposisi
internal class InfraKeyCardContent(
    private val provider: InfraProvider,
    private val keyState: InfraKeyState?,
    private val connected: Boolean,
    private val key: MutableState<String>,
    private val busy: Boolean,
    private val onConnect: (String) -> Unit,
    private val onVerify: () -> Unit,
    private val onDisconnect: () -> Unit,
    private val confirmingDisconnect: MutableState<Boolean>,
) {
    // ✨ Fungsi Fungsi Composable
    // Jenis: Fungsi khusus UI Compose
    // Tujuan: Menampilkan status penyedia, lalu tombol verifikasi/putus bila terhubung
    // atau kolom kunci dan tombol sambung bila belum.
    // Istilah teknis: Fungsi komposisi
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(provider.label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text(
                provider.coversEs,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // The status is passed as null when keyState is null, so statusLabel must handle a
            // missing key state alongside the connected flag.
            Text(
                "Estado: ${statusLabel(keyState?.status, connected)}",
                style = MaterialTheme.typography.bodyMedium
            )
            // The connected flag alone picks which controls appear, whatever keyState holds.
            if (connected) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Verify stays available while connected but is blocked during any busy
                    // operation.
                    Button(onClick = onVerify, enabled = !busy) { Text("Verificar") }
                    // Disconnecting takes two steps: Desconectar only sets the flag, and only
                    // Confirmar calls onDisconnect. Cancelar clears the flag and, unlike
                    // Confirmar, stays enabled while busy.
                    if (confirmingDisconnect.value) {
                        Button(onClick = onDisconnect, enabled = !busy) { Text("Confirmar") }
                        OutlinedButton(onClick = { confirmingDisconnect.value = false }) { Text("Cancelar") }
                    } else {
                        OutlinedButton(onClick = { confirmingDisconnect.value = true }) {
                            Text("Desconectar")
                        }
                    }
                }
            } else {
                // Each edit is written straight back into the caller's key state, which the
                // connect button below reads.
                OutlinedTextField(
                    value = key.value,
                    onValueChange = { key.value = it },
                    label = { Text("API Key") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                // The button is enabled only when not busy and the key has a non-whitespace
                // character, so "   " keeps it disabled. The key is passed exactly as typed,
                // without trimming.
                Button(
                    onClick = { onConnect(key.value) },
                    enabled = !busy && key.value.isNotBlank(),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Conectar")
                }
            }
        }
    }
}

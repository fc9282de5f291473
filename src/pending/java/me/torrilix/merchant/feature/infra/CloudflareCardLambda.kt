/*
 * Builds the content of a Cloudflare account card as a composable lambda that runs inside a
 * caller's ColumnScope. The caller passes the status response, the busy flag, callbacks and three
 * MutableState holders. When the response reports a connection, the card shows account details
 * with Verify and Disconnect controls. Otherwise it shows a token form. The lambda only writes to
 * the hoisted states and invokes callbacks, so all persistence and network work stays with the
 * caller.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Returns a lambda rather than drawing directly, so the caller decides where the content goes;
 * every parameter is captured when this function is called, not when the lambda runs.
 */
internal fun CloudflareCardLambda(
    cf: CfStatusResponse?,
    templateUrl: String?,
    busy: Boolean,
    onConnect: (String, String) -> Unit,
    onVerify: () -> Unit,
    onDisconnect: () -> Unit,
    confirmingDisconnectState: MutableState<Boolean>,
    onOpenTemplate: (String) -> Unit,
    tokenState: MutableState<String>,
    accountIdState: MutableState<String>,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            "Cloudflare (tu cuenta)",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        // A null response falls through to the token form, the same as one that is not connected.
        if (cf != null && cf.isConnected()) {
            Text(
                "Estado: " + statusLabel(cf.status, true),
                style = MaterialTheme.typography.bodyMedium,
            )
            val accountName = cf.accountName
            if (accountName != null) {
                Text("Cuenta: $accountName", style = MaterialTheme.typography.bodySmall)
            }
            val accountId = cf.accountId
            if (accountId != null) {
                Text("ID: $accountId", style = MaterialTheme.typography.bodySmall)
            }
            // The call to isNullOrEmpty lets the next line use scopes without a null check; a null
            // or empty list hides the permissions line.
            if (!cf.scopes.isNullOrEmpty()) {
                val scopesText = "Permisos: " + cf.scopes.joinToString(", ")
                Text(
                    scopesText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Verify and the confirm button are disabled while busy, but the two outlined
                // buttons below stay clickable.
                Button(onClick = onVerify, enabled = !busy) {
                    Text("Verificar")
                }
                // Disconnecting needs a second, explicit confirmation.
                if (confirmingDisconnectState.value) {
                    Button(onClick = onDisconnect, enabled = !busy) {
                        Text("Confirmar (borra de la nube)")
                    }
                    // Cancel only clears the flag; nothing else is reset.
                    OutlinedButton(onClick = { confirmingDisconnectState.value = false }) {
                        Text("Cancelar")
                    }
                } else {
                    // The first press only sets the shared flag; onDisconnect runs only from the
                    // confirm button shown on the next recomposition.
                    OutlinedButton(onClick = { confirmingDisconnectState.value = true }) {
                        Text("Desconectar")
                    }
                }
            }
        } else {
            Text(
                "1. Crea el token con el enlace de plantilla (trae los permisos exactos).\n2. Pega el token aquí y pulsa Conectar. El sistema lo verifica antes de guardarlo.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // With no template URL, the shortcut button is left out and the user must supply a
            // token some other way.
            if (templateUrl != null) {
                OutlinedButton(onClick = { onOpenTemplate(templateUrl) }) {
                    Text("Crear token (plantilla)")
                }
            }
            OutlinedTextField(
                value = tokenState.value,
                onValueChange = { tokenState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Token de API") },
                singleLine = true,
            )
            OutlinedTextField(
                value = accountIdState.value,
                onValueChange = { accountIdState.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("ID de cuenta (opcional)") },
                singleLine = true,
            )
            // A token of only spaces counts as blank, so "   " keeps Connect disabled; the account
            // ID may be empty.
            val enabled = !busy && !tokenState.value.isBlank()
            Button(
                onClick = { onConnect(tokenState.value, accountIdState.value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
            ) {
                Text("Conectar")
            }
        }
    }
}

/*
 * Lists the connected gateways, shows whether credentials are locked, and holds a collapsible form
 * for adding a gateway. The same `credentialsUnlocked` flag and `onRequestUnlock` callback go to
 * every `GatewayRow` and to the form, so one unlock from the caller applies across the whole
 * section. Form visibility is local remembered state, while the submission flag and the add
 * callback belong to the caller.
 */
package me.torrilix.merchant.feature.setup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@Composable
internal fun GatewaysSection(
    gateways: List<GatewayDto>,
    credentialsUnlocked: Boolean,
    onRequestUnlock: () -> Unit,
    bioMessage: String?,
    biometricsEnrolled: Boolean,
    onAddGateway: (type: String, credentialsJson: String, isPrimary: Boolean, failoverOrder: Int, currencies: List<String>) -> Unit,
    submitting: Boolean,
) {
    var showForm by remember { mutableStateOf(false) }
    SectionCard("Gateways") {
        // An empty list shows only this hint; the `forEach` below then draws no rows.
        if (gateways.isEmpty()) {
            Text(
                "No gateways connected yet.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        gateways.forEach { gw ->
            GatewayRow(
                gateway = gw,
                credentialsUnlocked = credentialsUnlocked,
                onRequestUnlock = onRequestUnlock,
            )
        }
        // When locked, a non-null `bioMessage` takes priority and is shown in the error colour.
        // Otherwise the hint depends on whether biometrics are enrolled.
        if (!credentialsUnlocked) {
            OutlinedButton(
                onClick = onRequestUnlock,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Unlock credentials (fingerprint / face / device PIN)")
            }
            Text(
                bioMessage
                    ?: if (!biometricsEnrolled) {
                        "No biometrics enrolled on this device — credentials are hidden (view-only)."
                    } else {
                        "Biometric authentication is required to view gateway credentials."
                    },
                style = MaterialTheme.typography.bodySmall,
                color = if (bioMessage != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            Text(
                "Credentials unlocked for this session.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The toggle only flips local state, so the form is hidden again whenever this composable
        // leaves the composition.
        OutlinedButton(onClick = { showForm = !showForm }, modifier = Modifier.fillMaxWidth()) {
            Text(if (showForm) "Hide add-gateway form" else "Add gateway")
        }
        if (showForm) {
            // The form reports (type, primary, order, currency, credentials). The adapter reorders
            // these into the `onAddGateway` signature and wraps the single currency in a
            // one-element list.
            AddGatewayForm(
                canAuthenticate = credentialsUnlocked,
                onAuthenticate = onRequestUnlock,
                onAdd = { type, primary, order, currency, credentials -> onAddGateway(type, credentials, primary, order, listOf(currency)) },
                busy = submitting,
            )
        }
    }
}

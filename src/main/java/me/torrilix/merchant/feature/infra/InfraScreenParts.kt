/*
 * Compose pieces for the infrastructure settings screen, all fed from one InfraUiState. The
 * Cloudflare card body shows the connection and takes a token and an optional account id, whose
 * text the caller holds and clears. The provider key card body keeps its own remembered draft per
 * provider. The LazyListScope extensions add the intro, error, notice, probe, Cloudflare,
 * template-link, per-provider and Google items to a list. Saves, verifies and disconnects go to
 * InfraViewModel, keyed by provider id for keys, and state.busy disables the action buttons while
 * a call runs.
 */
package me.torrilix.merchant.feature.infra

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The Cloudflare card's body: the connection, a token (and optional account id) to connect, verify and disconnect. */
@Composable
internal fun ColumnScope.cloudflareCardContent(
    status: CfStatusResponse?,
    title: String,
    busy: Boolean,
    onSaveAutoLink: (String, String) -> Unit,
    onDisconnect: () -> Unit,
    onTest: () -> Unit,
    expanded: Boolean,
    onExpandToggle: () -> Unit,
    onSave: (String) -> Unit,
    primary: String,
    onPrimaryChange: (String) -> Unit,
    secret: String,
    onSecretChange: (String) -> Unit,
    onClearInputs: () -> Unit,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        // A null status counts as not connected. When connected, the label uses accountName, then
        // accountId, then an empty string, so a connection with neither still reads "Conectado ·
        // ".
        Text(
            if (status?.connected == true) "Conectado · ${status.accountName ?: status.accountId.orEmpty()}" else "Sin conectar",
            style = MaterialTheme.typography.bodyMedium,
        )
        // Verify and Disconnect exist only for a live connection, and both are disabled while
        // busy.
        if (status?.connected == true) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onTest, enabled = !busy) { Text("Verificar") }
                OutlinedButton(onClick = onDisconnect, enabled = !busy) { Text("Desconectar") }
            }
        }
        TextButton(onClick = onExpandToggle) { Text(if (expanded) "Ocultar" else "Conectar o cambiar el token") }
        if (expanded) {
            OutlinedTextField(primary, onPrimaryChange, Modifier.fillMaxWidth().testTag("cf_token"), label = { Text("Token de API") }, singleLine = true)
            OutlinedTextField(secret, onSecretChange, Modifier.fillMaxWidth(), label = { Text("Account ID (opcional)") }, singleLine = true)
            // The save button stays disabled until a non-blank token is typed. A blank account id
            // routes to onSave with the token alone; otherwise onSaveAutoLink gets both. The
            // inputs are cleared right after the callback, whatever its outcome, because the
            // callbacks report nothing back.
            Button(
                onClick = {
                    if (secret.isBlank()) onSave(primary) else onSaveAutoLink(primary, secret)
                    onClearInputs()
                },
                enabled = !busy && primary.isNotBlank(),
            ) { Text("Guardar") }
        }
    }
}

/** A provider key's card body, drawn by [InfraKeyCardContent] with its own draft key. */
@Composable
internal fun ColumnScope.infraKeyCardContent(
    provider: InfraProvider,
    state: InfraKeyState?,
    connected: Boolean,
    key: String,
    busy: Boolean,
    onSave: (String) -> Unit,
    onDisconnect: () -> Unit,
    onTest: () -> Unit,
    expanded: Boolean,
) {
    // The draft is keyed on provider.id, so it is seeded from key once per provider. Later changes
    // to key for the same provider do not overwrite what the user is typing, but a different
    // provider starts over from its own key.
    val draft = remember(provider.id) { mutableStateOf(key) }
    // The confirming flag is likewise reset whenever the provider changes.
    val confirming = remember(provider.id) { mutableStateOf(false) }
    // The result of InfraKeyCardContent is invoked with this ColumnScope as its receiver, so its
    // content lands in the caller's column.
    InfraKeyCardContent(provider, state, connected, draft, busy, onSave, onTest, onDisconnect, confirming)(this)
}

@Composable
internal fun TopBarBackButton(onBack: () -> Unit) = InfraScreenBackIcon(onBack)()

@Composable
internal fun ColumnScope.probeCardContent(probe: CfProbe) = ProbeCardContent(probe)

internal fun LazyListScope.infraIntroSection(state: InfraUiState) {
    item {
        Text(
            "Conecta tu propia cuenta de Cloudflare y las claves de tus proveedores. Los tokens no se vuelven a mostrar.",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

internal fun LazyListScope.err(state: InfraUiState) {
    // An error item is added only when state.error is set.
    state.error?.let { item { InfraScreenItemError(it)(this) } }
}

internal fun LazyListScope.toast(state: InfraUiState) {
    // The notice and the probe are independent, so zero, one or both items can appear.
    state.notice?.let { item { InfraScreenItemInfo(it)(this) } }
    state.probe?.let { item { ProbeCard(it) } }
}

internal fun LazyListScope.providerCards(state: InfraUiState, model: InfraViewModel, context: Context) {
    item {
        // Both save paths end in connectCloudflare; the plain save passes a null account id.
        CloudflareCard(
            state.cf, "Cloudflare", state.busy,
            onSave = { model.connectCloudflare(it, null) },
            onSaveAutoLink = { token, account -> model.connectCloudflare(token, account) },
            onDisconnect = model::disconnectCloudflare,
            onTest = model::verifyCloudflare,
        )
    }
    // The template link appears only when the state carries a templateUrl.
    state.templateUrl?.let { url ->
        item {
            TextButton(onClick = {
                runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }) { Text("Crear el token con la plantilla") }
        }
    }
    getInfraProviders().forEach { provider ->
        item(key = provider.id) {
            InfraKeyCard(
                provider, state.keys?.providers?.get(provider.id), state.busy,
                onSave = { model.connectKey(provider.id, it) },
                onDisconnect = { model.disconnectKey(provider.id) },
                onTest = { model.verifyKey(provider.id) },
            )
        }
    }
}

internal fun LazyListScope.infraActionStripSection(state: InfraUiState) {
    // The Google item is added only when keys have loaded and include a Google entry.
    state.keys?.google?.let { google -> item { InfraGoogleItem(google) } }
}

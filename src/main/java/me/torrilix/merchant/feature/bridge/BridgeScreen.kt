/*
 * Drives the owner call bridge from BridgeViewModel state: errors, the call in progress with a
 * hang-up button, incoming rings to answer or decline, and per-page settings (an enabled switch
 * and the owner's phone). Polling runs only while the screen is in composition. Every control
 * calls the view model and shows only what its state holds, so saving flags and the active session
 * decide which buttons are enabled.
 */
package me.torrilix.merchant.feature.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/** The owner bridge: incoming rings to answer or decline, the call in progress and each page's bridge settings. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BridgeScreen(onBack: () -> Unit, goLogin: () -> Unit) {
    val vm: BridgeViewModel = hiltViewModel()
    val state by vm.state.collectAsState()
    // Keyed on the view model: startPolling runs on entry and stopPolling on leaving composition,
    // so the two calls always come in pairs.
    DisposableEffect(vm) {
        vm.startPolling()
        onDispose { vm.stopPolling() }
    }
    LaunchedEffect(state.unauthorized) { if (state.unauthorized) goLogin() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Puente de llamadas") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Atrás") } },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Action and load errors are separate fields, and both can show at once.
            state.actionError?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            state.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            // The card appears whenever a session id is set; a null activeState shows an empty
            // line.
            state.activeSessionId?.let { session ->
                item {
                    Card(Modifier.fillMaxWidth()) {
                        ListItem(
                            headlineContent = { Text("Llamada en curso") },
                            supportingContent = { Text(state.activeState ?: "") },
                            trailingContent = { Button(onClick = vm::endCall) { Text("Colgar") } },
                        )
                    }
                }
            }
            // The empty message needs both no rings and no active call, so a call in progress
            // alone suppresses it.
            if (state.rings.isEmpty() && state.activeSessionId == null) {
                item { Text("Sin llamadas entrantes", color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
            // Rings without a sessionId fall back to their hashCode as key and render nothing,
            // since no answer or decline id exists for them.
            items(state.rings, key = { it.sessionId ?: it.hashCode() }) { ring ->
                val id = ring.sessionId ?: return@items
                Card(Modifier.fillMaxWidth()) {
                    ListItem(
                        headlineContent = { Text(ring.displayName) },
                        supportingContent = { Text("Llamada entrante") },
                        trailingContent = {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                OutlinedButton(onClick = { vm.decline(id) }) { Text("Rechazar") }
                                // Answer is disabled while another call is active; Decline stays
                                // available.
                                Button(onClick = { vm.answer(id) }, enabled = state.activeSessionId == null) { Text("Contestar") }
                            }
                        },
                    )
                }
            }
            item { Text("Páginas", style = MaterialTheme.typography.titleSmall) }
            items(state.pages, key = { it.pageId }) { page ->
                var phone by remember(page.pageId, page.phone) { mutableStateOf(page.phone) }
                Card(Modifier.fillMaxWidth()) {
                    ListItem(
                        headlineContent = { Text(page.title) },
                        supportingContent = { Text(if (page.effectiveEnabled) "Activo" else "Inactivo") },
                        trailingContent = {
                            Switch(checked = page.enabled, enabled = !page.saving, onCheckedChange = { vm.setEnabled(page.pageId, it) })
                        },
                    )
                    Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedTextField(phone, { phone = it }, Modifier.weight(1f), label = { Text("Teléfono del dueño") }, singleLine = true)
                        // Enabled only when not saving and the trimmed input differs from the
                        // stored phone; with "555" stored, " 555 " keeps the button disabled. The
                        // trimmed value is what gets saved.
                        Button(onClick = { vm.savePhone(page.pageId, phone.trim()) }, enabled = !page.saving && phone.trim() != page.phone) { Text("Guardar") }
                    }
                }
            }
        }
    }
}

package me.torrilix.merchant.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/** The merchant's payment gateways and the form that adds one. */
@Composable
fun SettingsScreen(onGoToLogin: () -> Unit, vm: SettingsViewModel = hiltViewModel()) {
    val state by vm.uiState.collectAsState()
    LaunchedEffect(state.errorMessage) { if (state.errorMessage == "SESSION_EXPIRED") onGoToLogin() }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item { Text("Pasarelas de pago", style = MaterialTheme.typography.headlineSmall) }
        state.errorMessage?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
        if (!state.isLoading && state.gateways.isEmpty()) item { Text("Sin pasarelas todavía") }
        items(state.gateways, key = { it.id }) { g ->
            Card(Modifier.fillMaxWidth()) {
                ListItem(
                    headlineContent = { Text(g.type + if (g.isPrimary) " · principal" else "") },
                    supportingContent = { Text("${g.currencies} · orden ${g.failoverOrder} · ${if (g.isActive) "activa" else "inactiva"}") },
                )
            }
        }
        item {
            if (!state.showAddForm) {
                TextButton(onClick = { vm.setShowAddForm(true) }) { Text("Añadir pasarela") }
            } else {
                var type by remember { mutableStateOf(GatewayType.STRIPE) }
                var credentials by remember { mutableStateOf("") }
                var currencies by remember { mutableStateOf("USD") }
                var primary by remember { mutableStateOf(state.gateways.isEmpty()) }
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    GatewayType.entries.forEach { t -> FilterChip(selected = t == type, onClick = { type = t }, label = { Text(t.label) }) }
                    OutlinedTextField(credentials, { credentials = it }, Modifier.fillMaxWidth(), label = { Text("Credenciales (clave=valor por línea)") })
                    OutlinedTextField(currencies, { currencies = it }, Modifier.fillMaxWidth(), label = { Text("Monedas") }, singleLine = true)
                    ListItem(headlineContent = { Text("Principal") }, trailingContent = { Switch(primary, { primary = it }) })
                    Button(onClick = { vm.createGateway(credentials, currencies, type, primary, state.gateways.size) }, enabled = !state.isLoading) {
                        Text("Guardar")
                    }
                }
            }
        }
    }
}

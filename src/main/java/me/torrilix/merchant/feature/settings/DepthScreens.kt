package me.torrilix.merchant.feature.settings

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DepthScaffold(title: String, onBack: () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Atrás") } },
            )
        },
        content = content,
    )
}

@Composable
private fun Choices(options: List<String>, selected: String, onSelect: (String) -> Unit, label: @Composable (String) -> Unit = { Text(it) }) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        items(options) { o -> FilterChip(selected = o == selected, onClick = { onSelect(o) }, label = { label(o) }) }
    }
}

/** The AI agent's switches, per page. */
@Composable
fun AgentSettingsScreen(onBack: () -> Unit, goLogin: () -> Unit, vm: AgentSettingsViewModel? = null) {
    val model = vm ?: hiltViewModel<AgentSettingsViewModel>()
    val state = model.state.collectAsState()
    LaunchedEffect(state.value.unauthorized) { if (state.value.unauthorized) goLogin() }
    DepthScaffold("Agente IA", onBack) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            (state.value.error ?: state.value.notice)?.let { Text(it) }
            val pages = state.value.pages
            Choices(pages.mapNotNull { it.id }, state.value.selectedPageId.orEmpty(), model::setMessage) { id ->
                Row { PageButtonLabel(pages.first { it.id == id })(this) }
            }
            val page = pages.firstOrNull { it.id == state.value.selectedPageId } ?: return@Column
            @Suppress("UNCHECKED_CAST")
            val toggles = AgentSettingsModelsKt.getAGENT_TOGGLES() as List<AgentToggle>
            LazyColumn {
                items(toggles, key = { it.key }) { toggle -> Card(Modifier.fillMaxWidth()) { AgentToggleRow(page, toggle, model, state)(this) } }
            }
        }
    }
}

/** The subscription: its state and the web checkout, opened in the browser. */
@Composable
fun BillingScreen(onBack: () -> Unit, goLogin: () -> Unit, vm: BillingViewModel? = null) {
    val model = vm ?: hiltViewModel<BillingViewModel>()
    val state by model.state.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(state.unauthorized) { if (state.unauthorized) goLogin() }
    LaunchedEffect(state.checkoutUrl) {
        state.checkoutUrl?.let { url ->
            runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            model.clearCheckoutUrl()
        }
    }
    DepthScaffold("Suscripción", onBack) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            state.billing?.let { billing ->
                Text(if (billing.planActive) "Suscripción activa" else "Sin suscripción activa", style = MaterialTheme.typography.titleMedium)
                Text("Plan: ${billing.plan}")
                if (!billing.planActive && billing.billingConfigured) {
                    Button(onClick = model::checkout, enabled = !state.checkoutBusy) { Text("Suscribirse en la web") }
                }
            }
        }
    }
}

/** Scheduled exports and the Google Sheets export. */
@Composable
fun ExportsScreen(onBack: () -> Unit, goLogin: () -> Unit, vm: ExportsViewModel? = null) {
    val model = vm ?: hiltViewModel<ExportsViewModel>()
    val state by model.state.collectAsState()
    LaunchedEffect(state.unauthorized) { if (state.unauthorized) goLogin() }
    DepthScaffold("Exportaciones", onBack) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    (state.error ?: state.notice)?.let { Text(it) }
                    Choices(EXPORT_FORMATS, state.format, model::setFormat)
                    Choices(EXPORT_PROFILES, state.profile, model::setScope)
                    Choices(EXPORT_FREQUENCIES, state.frequency, model::setFrequency)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = model::createSchedule, enabled = !state.busy) { Text("Programar") }
                        OutlinedButton(onClick = model::exportNow, enabled = !state.busy) { Text("Exportar a Sheets") }
                    }
                    state.lastSheetUrl?.let { Text(it) }
                }
            }
            items(state.jobs) { job -> Card(Modifier.fillMaxWidth()) { ExportsJobContent(job) } }
        }
    }
}

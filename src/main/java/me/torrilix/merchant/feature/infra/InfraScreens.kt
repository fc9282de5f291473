/*
 * Compose UI for the infra settings screen: a Cloudflare card, a single-secret provider card, the
 * screen that lists them, and a probe card. The card composables keep input text and expanded
 * flags in remembered state and pass values and callbacks to content functions. InfraScreen
 * collects the view model's state, shows a spinner while loading or a lazy list of sections
 * otherwise, and calls onOpenProbes when the probes flag becomes true.
 */
package me.torrilix.merchant.feature.infra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

// ===== Cloudflare card =====

@Composable
internal fun CloudflareCard(
    status: CfStatusResponse?,
    title: String,
    busy: Boolean,
    onSave: (String) -> Unit,
    onSaveAutoLink: (String, String) -> Unit,
    onDisconnect: () -> Unit,
    onTest: () -> Unit,
) {
    // These remembers have no key, so the typed values persist across recompositions even when
    // status or title change, and are lost only when the card leaves composition.
    var primary by remember { mutableStateOf("") }
    var secret by remember { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }
    Card(modifier = Modifier.fillMaxWidth()) {
        // The content function gets each value together with its setter lambda, so the field state
        // is held here; onClearInputs empties primary and secret in a single call.
        cloudflareCardContent(
            status, title, busy,
            onSaveAutoLink = onSaveAutoLink,
            onDisconnect = onDisconnect,
            onTest = onTest,
            expanded = expanded,
            onExpandToggle = { expanded = !expanded },
            onSave = onSave,
            primary = primary,
            onPrimaryChange = { primary = it },
            secret = secret,
            onSecretChange = { secret = it },
            onClearInputs = {
                primary = ""
                secret = ""
            },
        )
    }
}

// ===== Single-secret card =====

@Composable
internal fun InfraKeyCard(
    provider: InfraProvider,
    state: InfraKeyState?,
    busy: Boolean,
    onSave: (String) -> Unit,
    onDisconnect: () -> Unit,
    onTest: () -> Unit,
) {
    // Inputs are reset whenever the provider changes.
    var key by remember(provider.id) { mutableStateOf("") }
    var expanded by remember(provider.id) { mutableStateOf(false) }

    // A null state counts as not connected.
    val connected = state?.connected ?: false

    Card(modifier = Modifier.fillMaxWidth()) {
        infraKeyCardContent(
            provider, state, connected, key, busy, onSave,
            onDisconnect, onTest, expanded,
        )
    }
}

// ===== Infra screen =====

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InfraScreen(
    onBack: () -> Unit,
    onOpenProbes: () -> Unit,
    model: InfraViewModel = hiltViewModel(),
) {
    // Each new state emission recomposes the screen.
    val state by model.state.collectAsState()
    val context = LocalContext.current
    // Opens the probes screen once the probes flag turns on.
    LaunchedEffect(state.cfProbesEnabled) {
        // The comparison with true treats both null and false as off; the effect re-runs only when
        // the value changes, so going null to true navigates once, and staying true does not
        // repeat it.
        if (state.cfProbesEnabled == true) {
            onOpenProbes()
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().testTag("infra_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = { Text("Infra") },
            navigationIcon = { TopBarBackButton(onBack = onBack) },
        )
        // While loading, the spinner replaces the whole list rather than overlaying it.
        if (state.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each call adds items to the list in the order written: intro, error, message,
                // provider cards, then the action strip.
                infraIntroSection(state)
                err(state)
                toast(state)
                providerCards(state, model, context)
                infraActionStripSection(state)
            }
        }
    }
}

// ===== Probe detail =====

@Composable
internal fun ProbeCard(probe: CfProbe) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // The card only adds a full-width frame; all probe fields are laid out by
        // probeCardContent.
        probeCardContent(probe)
    }
}

/*
 * Defines three Compose screens for support tickets: a list, a form to create one, and a ticket
 * detail view, plus a card for showing one message. Each screen reads a `SupportViewModel` from
 * Hilt, collects its state flow and redraws whenever the state changes. Side effects run in
 * `LaunchedEffect` blocks keyed on state fields, so they rerun only when those fields change.
 * Layout and side-effect work is passed to helper functions. Navigation is left to the callbacks
 * the caller supplies.
 */
package me.torrilix.merchant.feature.support

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun MessageCard(title: String, message: String, timestamp: String) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // Passes the message before the title, following the helper's own parameter order.
        MessageCardContent(message, title, timestamp)
    }
}

@Composable
fun SupportListScreen(
    onOpenTicket: (String) -> Unit, onNewTicket: () -> Unit, onUnauthorizedBack: () -> Unit,
    viewModel: SupportViewModel = hiltViewModel(),
) {
    // `collectAsState` turns the view model's flow into Compose state, so each emission triggers a
    // recomposition.
    val state by viewModel.state.collectAsState()
    // Keyed on the unauthorized flag, this runs on first composition and again each time the flag
    // flips; any earlier run is cancelled.
    LaunchedEffect(state.unauthorized) { listUnauthorizedEffect(onUnauthorizedBack, state) }
    Column(
        Modifier.fillMaxSize().padding(16.dp).testTag("support_screen"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            Modifier.fillMaxWidth(), Arrangement.SpaceBetween,
            Alignment.CenterVertically,
        ) {
            Text("Soporte", style = MaterialTheme.typography.headlineSmall)
            Button(onClick = onNewTicket) { Text("Nuevo ticket") }
        }
        when {
            // The branches are checked in order. The spinner shows only while nothing is loaded,
            // so a reload over existing tickets keeps the list on screen.
            state.isLoading && state.tickets.isEmpty() -> Box(
                Modifier.fillMaxSize(), Alignment.Center,
            ) { CircularProgressIndicator() }

            // An error replaces content only when there are no tickets. The `!!` cannot fail
            // because this branch just checked that the error is not null.
            state.error != null && state.tickets.isEmpty() -> {
                Text(state.error!!, color = MaterialTheme.colorScheme.error)
                Button(onClick = viewModel::refresh) { Text("Reintentar") }
            }

            state.tickets.isEmpty() -> Text(
                "No tienes tickets de soporte todavía.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )

            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Keying items by id keeps each row's state tied to its ticket when the list
                // changes. Compose throws if two tickets share an id.
                items(state.tickets, key = { it.id }) { ticket ->
                    SupportTicketCard(ticket, detailsEnabled = true) {
                        onOpenTicket(ticket.id)
                    }
                }
            }
        }
    }
}

@Composable
fun SupportCreateScreen(
    onBack: () -> Unit, onCreated: (String) -> Unit, onUnauthorizedBack: () -> Unit,
    viewModel: SupportViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // `remember` keeps these form fields across recompositions but not across configuration
    // changes. The kind starts as "problem".
    var subject by remember { mutableStateOf("") }
    var kind by remember { mutableStateOf("problem") }
    var message by remember { mutableStateOf("") }
    LaunchedEffect(state.unauthorized) { createUnauthorizedEffect(onUnauthorizedBack, state) }
    // The `Unit` key makes this effect start once per entry into composition, and state changes
    // never restart it.
    LaunchedEffect(Unit) { createCreatedEffect(viewModel, onCreated) }
    Scaffold(
        topBar = { CreateTopBar(onBack) },
    ) { padding ->
        CreateContent(viewModel, kind, { kind = it }, subject, { subject = it }, message, { message = it }, state, padding)
    }
}

@Composable
fun SupportDetailScreen(
    ticketId: String, onBack: () -> Unit, onUnauthorizedBack: () -> Unit,
    viewModel: SupportViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    var reply by remember { mutableStateOf("") }
    // Keyed on `ticketId`, so opening a different ticket reloads the detail.
    LaunchedEffect(ticketId) { detailLoadEffect(null, ticketId, viewModel) }
    LaunchedEffect(state.unauthorized) { detailUnauthorizedEffect(onUnauthorizedBack, state) }
    // Reruns each time the action notice changes and receives a callback that clears the reply
    // draft.
    LaunchedEffect(state.actionNotice) { detailNoticeEffect(state, { reply = "" }) }
    Scaffold(
        topBar = { DetailTopBar(onBack) },
    ) { padding ->
        DetailContent(ticketId, viewModel, state, reply, { reply = it }, padding)
    }
}

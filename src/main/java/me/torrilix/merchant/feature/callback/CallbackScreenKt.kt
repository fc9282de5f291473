/*
 * Builds the callback screen from a Hilt-provided CallbackViewModel. It collects the queue, flow
 * and pending-voicemail state flows and renders four parts: a form card, a flow-status card, the
 * queue, and an optional outbox. Each button sends an action back to the view model, and the new
 * state returns through the collected flows to trigger recomposition. The form, the queue and the
 * flow card's "Call again" button share selectedItemId, so the most recently picked id is the one
 * that gets re-dialed.
 */
@file:JvmName("CallbackScreenKt")

package me.torrilix.merchant.feature.callback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Entry composable. itemId may be null, and it only seeds the initial selection; the user can
 * change the selection later from the form or the queue.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallbackScreen(
    itemId: String?,
    onBack: () -> Unit,
    onUnauthorized: () -> Unit,
) {
    // Obtained through hiltViewModel, so the same instance outlives recomposition and its flows
    // keep state across redraws.
    val viewModel: CallbackViewModel = hiltViewModel()
    val queueState by viewModel.queueState.collectAsState()
    val flowState by viewModel.flowState.collectAsState()
    val pending by viewModel.pendingVoicemails.collectAsState()
    // Keyed on itemId, so a new navigation argument resets the selection. A null argument becomes
    // "", and pressing "Call again" before anything is picked then calls startCallback("").
    var selectedItemId by remember(itemId) { mutableStateOf(itemId.orEmpty()) }
    // Not keyed and not saveable, so the expanded or collapsed outbox choice resets whenever this
    // composable leaves composition.
    var outboxExpanded by remember { mutableStateOf(false) }

    // An unauthorized queue or flow state hands off to onUnauthorized.
    val needsSignOut = queueState is QueueUiState.Unauthorized ||
        flowState is CallbackFlowState.Unauthorized
    // The effect relaunches only when the boolean changes. onUnauthorized therefore fires once on
    // each false-to-true flip, even if both states are Unauthorized and recomposition repeats.
    LaunchedEffect(needsSignOut) {
        if (needsSignOut) {
            onUnauthorized()
        }
    }

    // Routes the system back gesture to the same callback as the toolbar arrow, so both exits
    // behave alike.
    BackHandler(onBack = onBack)

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Callback") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A callback for a typed call id: rung back at once, or straight to a voicemail.
            Card(Modifier.fillMaxWidth()) {
                // The two states remembered here are unkeyed, unlike selectedItemId, so they keep
                // their first values if itemId later changes. flowState is collected a second time
                // and passed as a State object rather than as a value.
                CallbackFormContent(
                    remember { mutableStateOf(itemId.orEmpty()) },
                    remember { mutableStateOf(false) },
                    { id ->
                        selectedItemId = id
                        // Recording the id before starting the call lets a later "Call again"
                        // re-dial it.
                        viewModel.startCallback(id)
                    },
                    viewModel::initiate,
                    viewModel.flowState.collectAsState(),
                )
            }
            // onCallBack reads selectedItemId when clicked, not when composed, so it always uses
            // the latest selection from either the form or the queue.
            FlowSection(
                state = flowState,
                onDismiss = { callId -> viewModel.dismiss(callId) },
                onCallBack = { viewModel.startCallback(selectedItemId) },
                onStartOver = { viewModel.reset() },
                onSendRecording = { callId, bytes, durationMs ->
                    viewModel.sendVoicemail(callId, bytes, durationMs)
                },
            )
            // Shares the form's selection path: a queue pick both updates selectedItemId and
            // starts the callback immediately.
            QueueSection(
                queueState = queueState,
                onRefresh = { viewModel.refreshQueue() },
                onSelect = { id ->
                    selectedItemId = id
                    viewModel.startCallback(id)
                },
            )
            // With no pending voicemails nothing is drawn. If the list empties while expanded,
            // outboxExpanded stays true, and the outbox reappears expanded the next time items
            // arrive.
            if (pending.isNotEmpty()) {
                if (outboxExpanded) {
                    OutboxSection(
                        pending = pending,
                        onRetry = { voicemail -> viewModel.retryVoicemail(voicemail) },
                        onToggle = { outboxExpanded = false },
                    )
                } else {
                    TextButton(onClick = { outboxExpanded = true }) {
                        Text("Show outbox (${pending.size})")
                    }
                }
            }
        }
    }
}

@Composable
private fun FlowSection(
    state: CallbackFlowState,
    onDismiss: (callId: String) -> Unit,
    onCallBack: () -> Unit,
    onStartOver: () -> Unit,
    onSendRecording: suspend (callId: String, bytes: ByteArray, durationMs: Long) -> Unit,
) {
    // Exhaustive over the flow states. Each state maps to one card, and Idle maps to nothing.
    when (state) {
        CallbackFlowState.Idle -> {
            // Nothing to show while idle.
        }
        CallbackFlowState.Initiating -> {
            Card(Modifier.fillMaxWidth()) {
                Text("Starting callback...", modifier = Modifier.padding(16.dp))
            }
        }
        is CallbackFlowState.Ringing -> {
            Card(Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text("Ringing your phone...", style = MaterialTheme.typography.titleMedium)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = onCallBack) { Text("Call again") }
                        // "Call again" re-dials the screen's selected id, while Dismiss passes
                        // this ringing call's own callId to the view model.
                        TextButton(onClick = { onDismiss(state.callId) }) { Text("Dismiss") }
                    }
                }
            }
        }
        is CallbackFlowState.RingingExpired -> {
            Card(Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text("No answer", style = MaterialTheme.typography.titleMedium)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Once ringing has expired, the only options are dismissing this callId or
                        // resetting the whole flow.
                        Button(onClick = { onDismiss(state.callId) }) { Text("Dismiss") }
                        TextButton(onClick = onStartOver) { Text("Start over") }
                    }
                }
            }
        }
        is CallbackFlowState.Voicemail -> {
            // Binds state.callId into onSend, so the recorder supplies only the bytes and the
            // duration. Cancelling a recording is treated the same as starting over.
            VoicemailRecorder(
                callId = state.callId,
                onSend = { bytes, dur -> onSendRecording(state.callId, bytes, dur) },
                onCancel = onStartOver,
            )
        }
        is CallbackFlowState.Failed -> {
            Card(
                Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                ),
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text("Callback failed", style = MaterialTheme.typography.titleMedium)
                    TextButton(onClick = onStartOver) { Text("Start over") }
                }
            }
        }
        // Only briefly visible, since the LaunchedEffect above triggers onUnauthorized for this
        // same state.
        CallbackFlowState.Unauthorized -> {
            // The screen hands off to onUnauthorized; this card covers the transition.
            Card(Modifier.fillMaxWidth()) {
                Text("Session expired", modifier = Modifier.padding(16.dp))
            }
        }
    }
}

@Composable
private fun OutboxSection(
    pending: List<PendingVoicemail>,
    onRetry: (PendingVoicemail) -> Unit,
    onToggle: () -> Unit,
) {
    // Created once per composition using the locale in effect at that moment. A later locale
    // change is not picked up until this section is recomposed from scratch.
    val fmt = remember { SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()) }
    Card(Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Outbox (${pending.size})",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = onToggle) { Text("Hide") }
            }
            // Rows follow the pending list's order and have no keys, so the Retry buttons are
            // matched to voicemails by position.
            pending.forEach { voicemail ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = fmt.format(Date(voicemail.createdAt)),
                        modifier = Modifier.weight(1f),
                    )
                    TextButton(onClick = { onRetry(voicemail) }) { Text("Retry") }
                }
            }
        }
    }
}

@Composable
private fun QueueRow(
    item: CallbackItem,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.customerName?.takeIf { it.isNotBlank() } ?: "Unknown caller",
                style = MaterialTheme.typography.bodyLarge,
            )
            // Null fields are dropped before joining, so no stray separators appear. For example,
            // a phone, a status of "open" and no createdAt give "phone · status: open". If all
            // three are null, the line is skipped below.
            val detail = listOfNotNull(
                item.customerPhone,
                item.status?.let { "status: $it" },
                item.createdAt,
            )
                .joinToString(" · ")
            if (detail.isNotBlank()) {
                Text(
                    text = detail,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // Disabled once requested, so a second tap on the same row cannot start a duplicate
        // callback.
        OutlinedButton(
            onClick = onSelect,
            enabled = !selected,
        ) {
            Text(if (selected) "Requested" else "Call back")
        }
    }
}

@Composable
private fun QueueSection(
    queueState: QueueUiState,
    onRefresh: () -> Unit,
    onSelect: (String) -> Unit,
) {
    // Holds the ids requested in this composition. The set only grows and survives Refresh, so a
    // requested row stays disabled even after the queue reloads.
    val expanded = remember { mutableStateOf(emptySet<String>()) }
    Card(Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Callback queue",
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = onRefresh) { Text("Refresh") }
            }
            // Any state other than Ready shows only the header and the Refresh button, with no
            // loading or error text.
            if (queueState is QueueUiState.Ready) {
                queueState.items.forEach { item ->
                    QueueRow(
                        item = item,
                        selected = item.id in expanded.value,
                        onSelect = {
                            expanded.value = expanded.value + item.id
                            onSelect(item.id)
                        },
                    )
                }
            }
        }
    }
}

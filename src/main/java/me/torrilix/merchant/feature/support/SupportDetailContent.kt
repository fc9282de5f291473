/*
 * Renders the detail screen for one support ticket from a shared UI state. While the first load
 * runs it shows a spinner. If that load fails before any thread exists, it shows the error with a
 * retry button. Otherwise it shows the subject, the status line, the status buttons, the action
 * messages, the message list and a reply box. Each click handler comes from one of the private
 * factory functions below, which call loadDetail, setStatus or reply on the view model. The text
 * field and the send action share the caller's draft holder, which the send action clears after
 * replying.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The draft is owned by the caller and passed in as a MutableState, so the text field, the enabled
 * check and the send action all read and write the same holder.
 */
internal class SupportDetailContent(
    private val ticketId: String,
    private val viewModel: SupportViewModel,
    private val state: State<SupportUiState>,
    private val draft: MutableState<String>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The spinner only replaces the screen when no thread is loaded yet, so reloading an
            // already loaded ticket keeps showing the old thread.
            if (state.value.isLoading && state.value.thread == null) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else if (state.value.error != null && state.value.thread == null) {
                // This branch is reached only when there is an error and no thread; an error that
                // arrives while a thread is loaded is not shown here.
                Text(
                    text = state.value.error!!,
                    color = MaterialTheme.colorScheme.error,
                )
                Button(onClick = remember(ticketId, viewModel) { SupportLoadAction(ticketId, viewModel) }) {
                    Text("Reintentar")
                }
            } else {
                // If the state is not loading, has no error and has no thread, this renders
                // nothing under the padding.
                state.value.thread?.let { thread ->
                    val ticket = thread.ticket
                    Text(
                        text = ticket.displaySubject,
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    // For example, a non-feature ticket shows its localized status followed by " ·
                    // Problema".
                    Text(
                        text = "${localizeStatus(ticket.status)} · ${if (ticket.isFeature) "Sugerencia" else "Problema"}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // There is one button per entry of SUPPORT_STATUSES, and the entry equal
                        // to the ticket's current status is drawn filled. Both kinds get the same
                        // action, which ignores a click on the current status.
                        SUPPORT_STATUSES.forEach { status ->
                            if (status == ticket.status) {
                                // The ticket is a remember key, so a ticket with a new status
                                // yields a new lambda; otherwise the lambda would compare against
                                // the old status.
                                Button(
                                    onClick = remember(viewModel, ticket, status) { SupportTicketAction(status, viewModel, ticket) },
                                ) {
                                    Text(
                                        text = localizeStatus(status),
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                }
                            } else {
                                OutlinedButton(
                                    onClick = remember(viewModel, ticket, status) { SupportTicketAction(status, viewModel, ticket) },
                                ) {
                                    Text(
                                        text = localizeStatus(status),
                                        style = MaterialTheme.typography.labelSmall,
                                    )
                                }
                            }
                        }
                    }

                    // An action error and an action notice can both be shown at once.
                    state.value.actionError?.let { actionError ->
                        Text(
                            text = actionError,
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                    state.value.actionNotice?.let { actionNotice ->
                        Text(
                            text = actionNotice,
                            color = MaterialTheme.colorScheme.primary,
                        )
                    }

                    // weight(1f) gives the list the remaining height, which keeps the text field
                    // and the send button below it. The list content is rebuilt only when the
                    // ticket or thread changes.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        content = remember(ticket, thread) {
                            SupportLazyListContent(ticket, thread)
                        },
                    )

                    OutlinedTextField(
                        value = draft.value,
                        onValueChange = remember { { text: String -> draft.value = text } },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Escribe tu mensaje") },
                        maxLines = 5,
                        minLines = 2,
                    )
                    // The lambda captures the MutableState rather than its text, so it sends
                    // whatever the draft holds at click time. The button stays disabled for a
                    // blank draft or while a send is running.
                    Button(
                        onClick = remember(viewModel, ticket) { SupportTicketAction(draft, viewModel, ticket) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = draft.value.isNotBlank() && !state.value.isSending,
                    ) {
                        if (state.value.isSending) {
                            CircularProgressIndicator(
                                modifier = Modifier.width(18.dp),
                                color = MaterialTheme.colorScheme.onPrimary,
                                strokeWidth = 2.dp,
                            )
                            Text("  Enviando...")
                        } else {
                            Text("Enviar")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Reloads the detail of this screen's ticket id.
 */
private fun SupportLoadAction(ticketId: String, viewModel: SupportViewModel): () -> Unit = {
    viewModel.loadDetail(ticketId)
}

/**
 * Asks for a status change only when the target differs from the ticket's status; for example,
 * clicking the status the ticket already has does nothing.
 */
private fun SupportTicketAction(
    status: String,
    viewModel: SupportViewModel,
    ticket: SupportTicket,
): () -> Unit = {
    if (ticket.status != status) {
        viewModel.setStatus(ticket.id, status)
    }
}

/**
 * The text is trimmed, so "  hola " is sent as "hola". A whitespace-only draft sends nothing and
 * is left as it is. The draft is cleared right after reply is called.
 */
private fun SupportTicketAction(
    draft: MutableState<String>,
    viewModel: SupportViewModel,
    ticket: SupportTicket,
): () -> Unit = {
    val text = draft.value.trim()
    if (text.isNotEmpty()) {
        viewModel.reply(ticket.id, text)
        draft.value = ""
    }
}

/**
 * The description card always comes first. After it comes either a placeholder or one bubble per
 * message.
 */
private fun SupportLazyListContent(
    ticket: SupportTicket,
    thread: SupportThread,
): LazyListScope.() -> Unit = {
    item {
        SupportDescriptionCard(ticket)
    }
    if (thread.messages.isEmpty()) {
        item {
            Text(
                text = "Aún no hay mensajes.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    } else {
        // No item keys are given, so messages are identified by their position in the list.
        items(thread.messages) { message ->
            SupportMessageBubble(message)
        }
    }
}

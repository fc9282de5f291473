/*
 * Shows the detail view of one appointment inside the padding it is given. It picks one of three
 * layouts: a loading spinner, an error or not-found panel with a retry button, or a scrolling
 * column with the appointment card, feedback messages and action buttons. The appointment, the
 * observed UI state and the busy flag are read on each composition. Every button only forwards to
 * an AppointmentsViewModel method, and nothing here changes state directly. While busy is true,
 * every action button is disabled, so no action can start again until it clears.
 */
package me.torrilix.merchant.feature.appointments

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Implements ColumnContent by drawing into the padding that invoke receives. The appointment may
 * be null while it loads or when it cannot be found.
 */
internal class AppointmentDetailScreenContent(
    private val appt: Appointment?,
    private val state: State<AppointmentsUiState>,
    private val model: AppointmentsViewModel,
    private val busy: Boolean,
    private val context: Context,
) : ColumnContent {
    @Composable
    override fun invoke(innerPadding: PaddingValues) = run {
        when {
            // The spinner appears only when loading and no appointment is present yet. If an
            // appointment exists during a reload, the detail view stays on screen.
            state.value.isLoading && appt == null -> Box(
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }

            // Reached when there is no appointment and no load in progress. The state's error
            // message is shown if it is non-null, otherwise fixed not-found text.
            appt == null -> {
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        state.value.loadError ?: "Appointment not found",
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Spacer(Modifier.height(12.dp))
                    // Retry calls refresh on the view model, which is the only way out of this
                    // panel from here.
                    Button(onClick = model::refresh) { Text("Retry") }
                }
            }

            else -> {
                val a = appt // local val for smart-cast stability
                // The padding is applied before verticalScroll, so the scrolled content stays
                // inside the insets and the 16dp side margins.
                Column(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(Modifier.height(4.dp))
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
                    ) {
                        AppointmentCardContent(a, context)
                    }

                    // Action feedback
                    state.value.actionError?.let {
                        Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
                    }
                    state.value.notice?.let {
                        Text(it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
                    }
                    if (busy) Row(verticalAlignment = Alignment.CenterVertically) {
                        CircularProgressIndicator(Modifier.size(20.dp))
                        Spacer(Modifier.width(8.dp))
                        Text("Working…", style = MaterialTheme.typography.bodyMedium)
                    }

                    val noNameFallback = NO_NAME_FALLBACK
                    // The lifecycle state is trimmed and lowercased before comparing, so "
                    // Outcome_Unknown " matches. A null value gives null and hides the prompt.
                    // This block does not depend on the terminal check below.
                    if (a.lifecycleState?.trim()?.lowercase() == "outcome_unknown") {
                        Text("¿El cliente asistió a esta cita?", style = MaterialTheme.typography.titleMedium)
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // True records that the client attended. The No show button passes
                            // false to the same method.
                            Button(
                                onClick = { model.resolveAttendance(a, true) },
                                modifier = Modifier.weight(1f),
                                enabled = !busy
                            ) { Text("Attended") }
                            OutlinedButton(onClick = { model.resolveAttendance(a, false) }, modifier = Modifier.weight(1f), enabled = !busy) { Text("No show") }
                        }
                    }

                    val status = a.status?.trim()?.lowercase()
                    // Both spellings of cancelled count as terminal. A null or unknown status is
                    // not terminal, so the actions below still appear.
                    val isTerminal = status == "rejected" || status == "canceled" || status == "cancelled"

                    // Terminal appointments show no confirm, sync, edit or cancel controls at all.
                    if (!isTerminal) {
                        if (a.status?.trim()?.lowercase() == "pending") {
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                Button(onClick = { model.approvePending(a) }, modifier = Modifier.weight(1f), enabled = !busy) { Text("Confirm") }
                                OutlinedButton(onClick = { model.rejectPending(a) }, modifier = Modifier.weight(1f), enabled = !busy) { Text("Reject") }
                            }
                        }

                        val syncStatus = a.syncStatus?.trim()?.lowercase()
                        val syncAttempts = a.syncAttempts
                        // Retry sync appears only for a failed or pending sync with fewer than 10
                        // attempts. For example, "FAILED" with 9 attempts shows it, 10 attempts
                        // hides it, and a null count shows it.
                        if ((syncStatus == "failed" || syncStatus == "pending") && (syncAttempts == null || syncAttempts < 10)) {
                            OutlinedButton(onClick = { model.retryFailedSync(a) }, modifier = Modifier.fillMaxWidth(), enabled = !busy) { Text("Retry sync") }
                        }

                        // The section supplies the id, the new start, the new end and the reason.
                        // The lambda adds the current appointment before calling proposeEdit.
                        EditProposalSection(appointment = a, busy = busy, onPropose = { id, start, end, reason -> model.proposeEdit(a, id, start, end, reason) })
                        CancelSection(busy = busy, onCancel = { model.cancelAppointment(a) })
                    }

                    // Leaves space below the last control at the end of the scroll.
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
    }
}

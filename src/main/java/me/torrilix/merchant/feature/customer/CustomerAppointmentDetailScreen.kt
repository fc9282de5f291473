/*
 * Shows one customer appointment loaded by id through the view model, with self-service actions
 * that appear only when the appointment has a non-blank manage token and no action is running.
 * Everything shown comes from the view model's state flow. Button taps call accept, reject,
 * confirm, propose or cancel on the view model, which reports back through message, error and
 * busy. Local remembered state holds two confirmation toggles and the change-request form, so
 * reject and cancel each take two taps. Which cards appear depends on status and lifecycle
 * strings, compared after trimming and lowercasing.
 */
package me.torrilix.merchant.feature.customer

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.feature.appointments.formatTimeRange

/**
 * Detail of one of the customer's appointments, plus self-service
 * actions (accept/reject a business-proposed change, confirm attendance,
 * propose a change, cancel).
 */
@Composable
fun CustomerAppointmentDetailScreen(
    appointmentId: String?,
    onBack: () -> Unit,
    viewModel: CustomerAppointmentViewModel = hiltViewModel(),
) {
    // Keyed on the id, so the load runs again only when the id changes, not on every
    // recomposition; a null id never loads, and the screen then shows whatever appointment the
    // state already holds, or the unavailable text if it holds none.
    LaunchedEffect(appointmentId) {
        if (appointmentId != null) viewModel.loadAppointment(appointmentId)
    }
    // Every branch below reads this snapshot, so a change in busy, message, error or appointment
    // recomposes the whole screen.
    val state by viewModel.state.collectAsState()
    // Each confirmation flag turns one outlined button into a prompt with a confirm and a back-out
    // button; plain remember keeps it across recompositions but not across a configuration change.
    var confirmReject by remember { mutableStateOf(false) }
    var confirmCancel by remember { mutableStateOf(false) }
    // Form fields for the change request, kept only on this screen and cleared right after a
    // request is sent.
    var date by remember { mutableStateOf("") }
    var time by remember { mutableStateOf("") }
    var notes by remember { mutableStateOf("") }

    val appt = state.appointment

    // Vertical scrolling is needed because the proposal, request and cancel cards can together be
    // taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
            .testTag("customer_appointment_detail"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Back button
        TextButton(onClick = onBack) { Text("← My appointments") }

        // A null appointment covers both a missing id and a load that produced nothing; only the
        // back button stays usable.
        if (appt == null) {
            Text(
                "This appointment isn't available anymore. Go back and refresh your list.",
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            // Header
            Text(appt.serviceName, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            // An empty range hides the line instead of showing a blank row.
            val range = formatTimeRange(appt.startAt, appt.endAt)
            if (range.isNotEmpty()) Text(range, style = MaterialTheme.typography.titleMedium)
            appt.pageBusinessOrSlug?.let { Text(it) }
            // Example: status "booked" with lifecycle "completed" shows "Status: booked ·
            // completed"; a null status shows "—" and a null lifecycle adds nothing.
            Text(
                "Status: ${appt.status ?: "—"}${appt.lifecycleState?.let { " · $it" } ?: ""}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Blank notes are skipped so no empty text row appears.
            appt.notes?.takeIf { it.isNotBlank() }?.let { Text(it) }

            // Action feedback
            state.message?.let { Text(it, color = MaterialTheme.colorScheme.primary, modifier = Modifier.testTag("customer_action_message")) }
            // Message and error are both shown when both are set; neither is cleared here.
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall, modifier = Modifier.testTag("customer_action_error")) }
            // While busy, the spinner replaces every action, so a second tap cannot start another
            // call until the first finishes.
            if (state.busy) {
                CircularProgressIndicator()
            } else {
                // A whitespace-only token counts as missing, so such an appointment gets the
                // contact-the-business text and no actions.
                val token = appt.manageToken?.takeIf { it.isNotBlank() }
                if (token == null) {
                    Text(
                        "This appointment has no self-service link, so it can't be changed here. Please contact the business directly.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                } else {
                    // Business-proposed change: accept / reject
                    val ownerProposed = appt.status?.trim()?.lowercase() == "pending" &&
                        appt.pendingChanges?.get("proposed_by")?.toString()?.trim()?.lowercase() == "owner"
                    // Both checks ignore case and surrounding spaces: status " Pending " with
                    // proposed_by "OWNER" shows this card, while a pending change proposed by
                    // anyone else does not.
                    if (ownerProposed) {
                        Card(modifier = Modifier.fillMaxWidth()) {
                            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text("The business proposes a new time", fontWeight = FontWeight.SemiBold)
                                // The nested "new" entry must be a map; anything else gives null
                                // and the card shows no proposed time, though accept and reject
                                // stay available.
                                val proposed = appt.pendingChanges?.get("new") as? Map<*, *>
                                val pStart = proposed?.get("start_at")?.toString()
                                // The range is drawn only when a start exists; a missing end is
                                // still passed through as null.
                                if (!pStart.isNullOrBlank()) {
                                    val pEnd = proposed?.get("end_at")?.toString()
                                    Text(formatTimeRange(pStart, pEnd))
                                }
                                Button(
                                    onClick = { viewModel.accept() },
                                    modifier = Modifier.fillMaxWidth().testTag("btn_appt_accept"),
                                ) { Text("Accept change") }
                                // The first tap only arms the prompt; reject is sent from the
                                // confirm button below.
                                if (!confirmReject) {
                                    OutlinedButton(
                                        onClick = { confirmReject = true },
                                        modifier = Modifier.fillMaxWidth().testTag("btn_appt_reject"),
                                    ) { Text("Reject change") }
                                } else {
                                    Text("Reject the proposed new time? Your appointment keeps its current time.")
                                    // The flag is reset before reject is called, so the prompt is
                                    // gone once busy turns off.
                                    Button(
                                        onClick = { confirmReject = false; viewModel.reject() },
                                        modifier = Modifier.fillMaxWidth().testTag("btn_appt_reject_yes"),
                                    ) { Text("Yes, reject") }
                                    // Backing out only resets the flag; nothing is sent.
                                    TextButton(onClick = { confirmReject = false }) { Text("Keep change") }
                                }
                            }
                        }
                    }

                    // Confirm attendance
                    val terminal = appt.isCancelledOrRejected()
                    // Null or empty status also counts, so an appointment with no status, or
                    // status "  " which trims to empty, can still be confirmed; "pending" is not
                    // in the set, so an owner proposal shows no confirm button.
                    val pendingLike = appt.status?.trim()?.lowercase().let { it == "confirmed" || it == "booked" || it == "enriched" || it.isNullOrEmpty() }
                    // A lifecycle already at "confirmed", "completed", "cancelled" or "no_show"
                    // hides the button; null or any other value, including an empty string, allows
                    // it.
                    val lifecycleNotTerminal = appt.lifecycleState?.trim()?.lowercase()
                        .let { it == null || it !in setOf("completed", "confirmed", "cancelled", "no_show") }
                    if (!terminal && pendingLike && lifecycleNotTerminal) {
                        Button(
                            onClick = { viewModel.confirm() },
                            modifier = Modifier.fillMaxWidth().testTag("btn_appt_confirm"),
                        ) { Text("Confirm attendance") }
                    }

                    // Propose a change (reschedule request)
                    val canProposeChange = !terminal &&
                        appt.status?.trim()?.lowercase().let { it == "confirmed" || it == "booked" || it == "enriched" }
                    // Unlike the confirm check, a null status fails here because null is compared
                    // against the three strings and matches none.
                    if (canProposeChange) {
                        Card(modifier = Modifier.fillMaxWidth()) {
                            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text("Request a change", fontWeight = FontWeight.SemiBold)
                                Text(
                                    "Propose a new date and time. The business reviews your request.",
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                                // Date and time are free text; nothing here checks the YYYY-MM-DD
                                // or HH:MM shapes that the labels ask for.
                                OutlinedTextField(
                                    value = date,
                                    onValueChange = { date = it },
                                    label = { Text("New date (YYYY-MM-DD)") },
                                    singleLine = true,
                                    modifier = Modifier.fillMaxWidth().testTag("field_appt_date"),
                                )
                                OutlinedTextField(
                                    value = time,
                                    onValueChange = { time = it },
                                    label = { Text("New time (HH:MM)") },
                                    singleLine = true,
                                    modifier = Modifier.fillMaxWidth().testTag("field_appt_time"),
                                )
                                OutlinedTextField(
                                    value = notes,
                                    onValueChange = { notes = it },
                                    label = { Text("Note for the business (optional)") },
                                    modifier = Modifier.fillMaxWidth().testTag("field_appt_notes"),
                                )
                                // Only blankness is checked, so "tomorrow" and "noon" would enable
                                // the button and go to propose as typed.
                                val canSubmit = date.isNotBlank() && time.isNotBlank()
                                // The fields are cleared right after propose is called, whatever
                                // the outcome, so a failed request has to be typed again.
                                Button(
                                    onClick = {
                                        viewModel.propose(date, time, notes)
                                        date = ""; time = ""; notes = ""
                                    },
                                    enabled = canSubmit,
                                    modifier = Modifier.fillMaxWidth().testTag("btn_appt_propose"),
                                ) { Text("Send request") }
                            }
                        }
                    }

                    // Cancel
                    if (!terminal) {
                        // The cancel card depends only on the terminal check, so it also appears
                        // for pending appointments and beside an owner proposal.
                        Card(modifier = Modifier.fillMaxWidth()) {
                            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                Text("Cancel appointment", fontWeight = FontWeight.SemiBold)
                                // Same two-step pattern as reject: the first tap arms the prompt
                                // and the confirm button resets the flag before calling cancel.
                                if (!confirmCancel) {
                                    OutlinedButton(
                                        onClick = { confirmCancel = true },
                                        modifier = Modifier.fillMaxWidth().testTag("btn_appt_cancel"),
                                    ) { Text("Cancel appointment") }
                                } else {
                                    Text("Your appointment will be cancelled. This cannot be undone.")
                                    Button(
                                        onClick = { confirmCancel = false; viewModel.cancel() },
                                        modifier = Modifier.fillMaxWidth().testTag("btn_appt_cancel_yes"),
                                    ) { Text("Yes, cancel it") }
                                    // Backing out only clears the flag and sends nothing.
                                    TextButton(onClick = { confirmCancel = false }) { Text("Keep it") }
                                }
                            }
                        }
                    }
                    // Leaves extra room below the last card at the bottom of the scroll.
                    Spacer(Modifier.height(8.dp))
                }
            }
        }
    }
}

/*
 * Builds the appointments feature UI: small shared pieces (labelled rows, status text, sync badge,
 * a change-proposal form, a two-step cancel) and three screens (the booking list, one booking's
 * detail and the SMS outbox). Every screen collects its view model's state, sends the user to
 * login when that state is unauthorized, and turns taps into view model calls. The list and the
 * detail both use AppointmentsViewModel; the detail looks its booking up by id and disables its
 * actions while any actioningId is set.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/** Content drawn inside the padding a scaffold hands it. */
internal interface ColumnContent {
    /**
     * Implementations take the scaffold's inner padding when invoked, so content can be built
     * first and then called inside the scaffold slot, as the detail screen does.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues)
}

@Composable
internal fun DetailRow(label: String, value: String?) {
    // Null, empty or whitespace-only values draw nothing, so optional fields disappear instead of
    // showing a bare "Label: ".
    if (value.isNullOrBlank()) return
    Row {
        Text("$label: ", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
internal fun BookingStatusText(status: String?) {
    // The status is trimmed and lowercased before matching, so " Confirmed " shows as "Confirmed"
    // in the primary colour. Both "cancelled" and "canceled" get the error colour, and a null
    // status shows a dash.
    val s = status?.trim()?.lowercase()
    Text(
        s?.replaceFirstChar { it.uppercase() } ?: "—",
        color = when (s) {
            "confirmed" -> MaterialTheme.colorScheme.primary
            "rejected", "cancelled", "canceled" -> MaterialTheme.colorScheme.error
            else -> MaterialTheme.colorScheme.onSurface
        },
        style = MaterialTheme.typography.bodyMedium,
    )
}

@Composable
internal fun SyncBadge(appt: Appointment) {
    // A null syncAttempts count reads as "0 intento(s)"; the badge is always drawn in the error
    // colour.
    Text(
        "${appt.syncAttempts ?: 0} intento(s)",
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.labelSmall,
    )
}

@Composable
internal fun TextButtonLink(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text("Abrir en Google Calendar") }
}

/** Proposes a new date, time, length or note; the customer confirms through their link. */
@Composable
internal fun EditProposalSection(
    appointment: Appointment,
    busy: Boolean,
    onPropose: (date: String, time: String, durationMin: Int?, notes: String?) -> Unit,
) {
    // Each field is keyed on the appointment id, so typed values survive recomposition but clear
    // when a different appointment is shown.
    var date by remember(appointment.id) { mutableStateOf("") }
    var time by remember(appointment.id) { mutableStateOf("") }
    var duration by remember(appointment.id) { mutableStateOf("") }
    var notes by remember(appointment.id) { mutableStateOf("") }
    Text("Proponer cambio", style = MaterialTheme.typography.titleMedium)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(date, { date = it }, Modifier.weight(1f), label = { Text("Fecha (AAAA-MM-DD)") }, singleLine = true)
        OutlinedTextField(time, { time = it }, Modifier.weight(1f), label = { Text("Hora (HH:MM)") }, singleLine = true)
    }
    // Non-digits are dropped as they are typed, so "45m" becomes "45". An empty field, or one too
    // long for an Int such as "99999999999", reaches onPropose as a null duration.
    OutlinedTextField(duration, { duration = it.filter(Char::isDigit) }, Modifier.fillMaxWidth(), label = { Text("Duración (min)") }, singleLine = true)
    OutlinedTextField(notes, { notes = it }, Modifier.fillMaxWidth(), label = { Text("Nota") })
    // Date, time and notes are passed exactly as typed, with no format check; an empty note
    // arrives as "" rather than null.
    OutlinedButton(
        onClick = { onPropose(date, time, duration.toIntOrNull(), notes) },
        enabled = !busy,
        modifier = Modifier.fillMaxWidth().testTag("propose_edit"),
    ) { Text("Enviar propuesta") }
}

@Composable
internal fun CancelSection(busy: Boolean, onCancel: () -> Unit) {
    // The first tap only arms the confirm row; onCancel runs on the second tap. "No" disarms
    // without calling it and stays enabled even while busy.
    var armed by remember { mutableStateOf(false) }
    if (!armed) {
        OutlinedButton(onClick = { armed = true }, enabled = !busy, modifier = Modifier.fillMaxWidth()) { Text("Cancelar cita") }
    } else {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { armed = false; onCancel() }, enabled = !busy) { Text("Sí, cancelar") }
            TextButton(onClick = { armed = false }) { Text("No") }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppointmentsScaffold(title: String, onBack: (() -> Unit)?, actions: @Composable () -> Unit = {}, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { onBack?.let { IconButton(onClick = it) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Atrás") } } },
                actions = { actions() },
            )
        },
        content = content,
    )
}

/** The owner's bookings; a tap opens one. */
@Composable
fun AppointmentsScreen(
    onOpenAppointment: (String) -> Unit,
    goLogin: () -> Unit,
    onOpenCalendar: (() -> Unit)? = null,
    onOpenSmsOutbox: (() -> Unit)? = null,
    viewModel: AppointmentsViewModel? = null,
) {
    // An injected view model takes precedence; otherwise Hilt supplies one.
    val vm = viewModel ?: hiltViewModel<AppointmentsViewModel>()
    val state by vm.state.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(state.unauthorized) { if (state.unauthorized) goLogin() }
    AppointmentsScaffold("Citas", null, actions = {
        onOpenCalendar?.let { TextButton(onClick = it) { Text("Calendario") } }
        onOpenSmsOutbox?.let { TextButton(onClick = it) { Text("SMS") } }
    }) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            state.loadError?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            state.notice?.let { item { Text(it, color = MaterialTheme.colorScheme.primary) } }
            // "Sin citas" needs loading finished, no bookings and no load error, so a failed load
            // shows only the error text.
            if (!state.isLoading && state.appointments.isEmpty() && state.loadError == null) {
                item { Text("Sin citas", color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
            // Keys are the appointment ids, which must be unique because LazyColumn rejects
            // duplicate keys; keyed items keep their state when the list reorders.
            items(state.appointments, key = { it.id }) { appt ->
                Card(Modifier.fillMaxWidth().clickable { onOpenAppointment(appt.id) }.testTag("appointment_${appt.id}")) {
                    AppointmentCardContent(appt, context)
                }
            }
        }
    }
}

/** One booking with its actions: confirm or reject, attendance, sync retry, a proposed change and cancel. */
@Composable
fun AppointmentDetailScreen(
    appointmentId: String?,
    onNavigateBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToSupport: (() -> Unit)? = null,
) {
    val model: AppointmentsViewModel = hiltViewModel()
    // The State object is kept rather than delegated, so the content builder can receive it and
    // read the latest value itself.
    val state = model.state.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(state.value.unauthorized) { if (state.value.unauthorized) onNavigateToLogin() }
    // Restarts whenever appointmentId changes; a null id is passed on as an empty string.
    LaunchedEffect(appointmentId) { observeCancellation(model, appointmentId.orEmpty(), onNavigateBack) }
    // The busy flag is true whenever any actioningId is set, so one action in flight disables
    // every action on this screen.
    Scaffold(topBar = { AppointmentDetailTopBar(onNavigateBack) }) { padding ->
        AppointmentDetailScreenContent(
            model.findAppointment(appointmentId),
            state,
            model,
            state.value.actioningId != null,
            context,
        )(padding)
    }
}

/** Text messages waiting to be sent from the owner's phone: mark each sent, or dismiss it. */
@Composable
fun SmsOutboxScreen(onBack: () -> Unit, goLogin: () -> Unit) {
    val vm: SmsOutboxViewModel = hiltViewModel()
    val state by vm.state.collectAsState()
    LaunchedEffect(state.unauthorized) { if (state.unauthorized) goLogin() }
    AppointmentsScaffold("SMS pendientes", onBack) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize().padding(horizontal = 12.dp)) {
            (state.actionError ?: state.error)?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
            // This check ignores errors, so the empty message can appear under an error line.
            if (!state.isLoading && state.items.isEmpty()) item { Text("Sin mensajes pendientes", Modifier.padding(16.dp)) }
            items(state.items, key = { it.id }) { sms ->
                Column {
                    ListItem(
                        overlineContent = { Text(listOfNotNull(sms.pageLabel, sms.phone).joinToString(" · ")) },
                        headlineContent = { Text(sms.body.orEmpty()) },
                    )
                    Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Both buttons on every message are disabled while any message's action is
                        // in flight, so only one mark or dismiss runs at a time.
                        Button(onClick = { vm.markSent(sms.id) }, enabled = state.actionInFlightId == null) { Text("Marcar enviado") }
                        TextButton(onClick = { vm.dismiss(sms.id) }, enabled = state.actionInFlightId == null) { Text("Descartar") }
                    }
                }
            }
        }
    }
}

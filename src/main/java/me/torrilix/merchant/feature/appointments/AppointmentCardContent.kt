/*
 * Renders appointment card content in two forms. The ColumnScope extension takes a full
 * Appointment and stacks detail rows, booking and Google sync status, reminder info, sync errors,
 * notes and an optional event link opened in an external app. The AppointmentCardContent class
 * wraps a CalAppointment and draws a compact summary of name, time range and one Google sync line.
 * Neither keeps state; each reads only its model and, for the link, the given Context.
 */
package me.torrilix.merchant.feature.appointments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import java.util.Locale
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun ColumnScope.AppointmentCardContent(appt: Appointment, context: Context) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(appt.customerDisplayName, style = MaterialTheme.typography.headlineSmall)
        DetailRow("Service", appt.service)
        // An empty formatted range becomes null, so DetailRow receives null instead of a blank
        // string.
        DetailRow("When", formatTimeRange(appt.startAt, appt.endAt).ifEmpty { null })
        DetailRow("Page", appt.businessName)
        DetailRow("Phone", appt.customerPhone)
        DetailRow("Email", appt.customerEmail)

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Status: ",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            BookingStatusText(appt.status)
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Google sync: ",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                getSyncStatusLabel(appt.syncStatus),
                style = MaterialTheme.typography.bodyMedium,
            )
            // The badge and its 8dp gap appear only when isPendingOrFailed returns true for the
            // sync status.
            if (isPendingOrFailed(appt.syncStatus)) {
                Spacer(Modifier.width(8.dp))
                SyncBadge(appt)
            }
        }

        // The source and tracking rows are added only when their label helpers return a non-null
        // label.
        getSourceLabel(appt.source)?.let { label ->
            DetailRow("Source", label)
        }
        getAppointmentStatusLabel(appt.lifecycleState)?.let { label ->
            DetailRow("Seguimiento", label)
        }
        // Trimmed and lowercased with Locale.ROOT so a value such as " Reminded " still matches;
        // this one value drives both the reminder row and the warning below.
        val lifecycle = appt.lifecycleState?.trim()?.lowercase(Locale.ROOT)
        when (lifecycle) {
            "confirm_pending", "unconfirmed", "reminded" -> {
                // A missing remindCount is shown as 1, so it reads "1 enviado(s)".
                DetailRow(
                    "Recordatorios",
                    "${appt.remindCount ?: 1} enviado(s)",
                )
            }
            else -> {}
        }
        if (lifecycle == "unconfirmed") {
            Text(
                text = "\u26A0 El cliente no confirmó su cita tras los recordatorios.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.error,
            )
        }
        appt.lastSyncError?.let { err ->
            DetailRow("Error de sincronización", err)
        }
        DetailRow("Notes", appt.notes)
        // The button appears only when eventLink is set; remember keeps the same click lambda
        // until context or link changes.
        appt.eventLink?.let { link ->
            TextButtonLink(onClick = remember(context, link) {
                action@{
                    val uri = link.toUri()
                    val scheme = uri.scheme?.lowercase()
                    // Only http and https links open; any other scheme, or none, makes the tap do
                    // nothing.
                    if (scheme != "http" && scheme != "https") return@action
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            // CATEGORY_BROWSABLE limits handlers to apps that accept browsable
                            // links, and NEW_TASK lets the start work when context is not an
                            // Activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                    } catch (_: ActivityNotFoundException) {
                        // No app can open the link; ignore the tap.
                    }
                }
            })
        }
    }
}

/**
 * Holds one CalAppointment and draws its compact summary when invoke is called.
 */
internal class AppointmentCardContent(
    private val appointment: CalAppointment,
) {

    @Composable
    fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null or blank customer name falls back to "Sin nombre".
            val displayName = appointment.customerName?.takeUnless { it.isBlank() } ?: "Sin nombre"
            Text(
                text = displayName,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = formatTimeRange(appointment.startAt, appointment.endAt),
                style = MaterialTheme.typography.bodySmall,
            )
            // The badge key wins over syncStatus. After trimming and lowercasing, "synced" or
            // empty gives Sincronizada, "failed" and "pending" get their labels, other values show
            // the original untrimmed key, and a null key also gives Sincronizada; " FAILED "
            // yields the error label, "queued" stays "queued".
            val syncStatusKey = appointment.badge?.key ?: appointment.syncStatus
            // Known sync statuses get a label; unknown ones are shown as they are.
            val syncLabel = syncStatusKey
                ?.let { it.trim() }
                ?.lowercase()
                ?.let { status ->
                    when (status) {
                        "synced", "" -> "Sincronizada"
                        "failed" -> "Error de sincronizaci\u00f3n"
                        "pending" -> "Sincronizaci\u00f3n pendiente"
                        else -> syncStatusKey.orEmpty()
                    }
                } ?: "Sincronizada"
            // When lastSyncError is present it is appended after " · ", e.g. "Google: Sincronizada
            // · timeout".
            Text(
                text = "Google: $syncLabel${appointment.lastSyncError?.let { " \u00b7 $it" }.orEmpty()}",
                color = if (syncStatusKey?.trim()?.lowercase() == "failed") {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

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
            // A null or blank name shows "Sin nombre".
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
            // A non-null badge key wins over syncStatus. A null key, or an empty or all-space one,
            // reads as "Sincronizada". " Failed " matches "failed" after trimming and lowercasing,
            // but an unknown " Queued " is shown untrimmed.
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
            // lastSyncError is appended after a middle dot only when it is non-null.
            Text(
                text = "Google: $syncLabel${appointment.lastSyncError?.let { " \u00b7 $it" }.orEmpty()}",
                color = if (appointment.syncStatus == "failed") {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

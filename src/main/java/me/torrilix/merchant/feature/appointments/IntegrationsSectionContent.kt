/*
 * Renders the integrations card as one padded column with three blocks: Google Calendar sync
 * counts, the ICS subscription feed, and appointment backfill. It only reads its inputs and
 * reports taps through the callbacks. The caller owns CalendarUiState and is expected to set
 * feedBusy and backfillBusy and fill feedNotice and backfillNotice, which this code uses to
 * disable the buttons and show messages under each block.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Card body of the integrations section: Google sync summary, ICS feed and backfill. */
@Composable
internal fun ColumnScope.IntegrationsSectionContent(
    summary: GoogleSyncSummary,
    feedUrl: String?,
    state: CalendarUiState,
    onBackfill: () -> Unit,
    onCopyFeed: (String) -> Unit,
    onRegenerateFeed: () -> Unit,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Integraciones", style = MaterialTheme.typography.titleMedium)
        Text(
            "Google Calendar: ${summary.synced} sincronizadas · ${summary.pending} pendientes · ${summary.failed} con error",
            style = MaterialTheme.typography.bodyMedium,
        )
        // The explanatory hint appears only when at least one appointment failed; with failed = 0
        // the counts line stands alone.
        if (summary.failed > 0) {
            Text(
                "Las citas con error muestran el motivo en su detalle; puedes reintentar la sincronización desde la cita.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }

        Text("Calendario por suscripción (ICS)", style = MaterialTheme.typography.titleSmall)
        // A null feedUrl replaces both feed buttons with an explanatory text, so onCopyFeed and
        // onRegenerateFeed can only fire when a URL exists; the null check also smart-casts
        // feedUrl to String for the copy lambda.
        if (feedUrl != null) {
            Text(feedUrl, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { onCopyFeed(feedUrl) }) { Text("Copiar enlace") }
                // The button stays disabled while feedBusy is true, so no further regenerate taps
                // arrive until the caller clears the flag.
                Button(onClick = onRegenerateFeed, enabled = !state.feedBusy) {
                    FeedActionLabel(state)
                }
            }
        } else {
            Text(
                "La suscripción ICS estará disponible cuando la página tenga calendario.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The feed notice is shown whether or not feedUrl is null.
        state.feedNotice?.let { Text(it, style = MaterialTheme.typography.bodySmall) }

        Text("Recuperar citas", style = MaterialTheme.typography.titleSmall)
        Text(
            "Reconstruye las reservas que Google nunca recibió a partir de tus llamadas registradas.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // Gated the same way as the regenerate button, but on backfillBusy, so the two actions
        // never block each other.
        Button(onClick = onBackfill, enabled = !state.backfillBusy) {
            BackfillActionLabel(state)
        }
        state.backfillNotice?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}

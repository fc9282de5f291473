/*
 * Draws the support-ticket list inside a column: a button to open a new ticket, then one block for
 * each ticket map. Fields are looked up by key with readString and fall back to other keys, so a
 * ticket with missing keys still renders.
 */
package me.torrilix.merchant.feature.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class TicketsSectionContent(
    private val tickets: List<Map<String, Any?>>,
    private val onCreateTicket: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        OutlinedButton(onClick = onCreateTicket, modifier = Modifier.fillMaxWidth()) {
            Text("Open support ticket")
        }
        // The empty message appears below the button, and the loop that follows then draws
        // nothing.
        if (tickets.isEmpty()) {
            Text(
                text = "No support tickets.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        tickets.forEach { t ->
            val subject = readString(t, "subject") ?: readString(t, "title") ?: readString(t, "id") ?: "Ticket"
            val status = readString(t, "status")
            // If the map has updated_at, it wins over created_at. The value is shown as stored,
            // with no date formatting.
            val updated = readString(t, "updated_at") ?: readString(t, "created_at")
            Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = subject, fontWeight = FontWeight.SemiBold)
                    // The weighted spacer takes all the free width, which pushes the status to the
                    // right edge of the row.
                    Spacer(Modifier.weight(1f))
                    if (status != null) {
                        Text(text = status, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                }
                if (updated != null) {
                    Text(text = updated, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
            // A divider follows every ticket, including the last one.
            HorizontalDivider()
        }
    }
}

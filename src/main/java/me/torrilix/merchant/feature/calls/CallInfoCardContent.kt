/*
 * Lays out the summary card for one call as a column of text. It shows a title taken from the
 * caller's name or phone, an optional phone line, an optional setup-failure badge, fixed detail
 * rows, and the summary when there is one. All values come from the call object passed to the
 * constructor, so the card changes only when a new object is supplied.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.core.network.CallDto

internal class CallInfoCardContent(private val call: CallDto) {
    @Composable
    public fun content() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Prefer the caller's name, then the phone number
            val callerName: String = call.callerName?.takeIf { !it.isBlank() }
                ?: call.callerPhone?.takeIf { !it.isBlank() }
                ?: "Unknown caller"

            // Example: with a blank name and a set phone, the phone becomes the title and the
            // separate phone line below is skipped.
            Text(
                text = callerName,
                style = MaterialTheme.typography.headlineSmall
            )

            // The phone number is shown separately only when the name is the title
            if (!call.callerName.isNullOrBlank() && !call.callerPhone.isNullOrBlank()) {
                Text(
                    text = call.callerPhone,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // The badge appears only for calls flagged as setup failures.
            if (call.isSetupFailure) {
                SetupFailedBadge()
            }

            // These five rows are emitted every time, unlike the phone line and the summary; how
            // empty values look is left to DetailRow and the format helpers.
            DetailRow("Date", formatDateTime(call.createdAt))
            DetailRow("Duration", formatDuration(call.durationSeconds))
            DetailRow("Status", call.status)
            DetailRow("Outcome", call.outcome)
            DetailRow("Type", call.callType)

            if (!call.summary.isNullOrBlank()) {
                // Together with the column's 6 dp spacing on each side, this spacer puts 16 dp
                // between the last detail row and the Summary label.
                Spacer(Modifier.height(4.dp))
                Text(
                    text = "Summary",
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    text = call.summary,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

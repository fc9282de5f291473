/*
 * Lays out a call's recordings in a column with 12dp padding and 8dp gaps. The owner's side is
 * always offered, and the bridge's answered flag picks between the customer's player and a note
 * that the customer never reached the owner.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.core.network.CallDto
import me.torrilix.merchant.feature.callback.AudioPlayerBar

@Composable
internal fun ColumnScope.CallCardContent(call: CallDto, bridge: CallBridgeDto) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each player appears only when buildBridgeRecordingUrl returns a non-null URL; a null
        // call id is passed on as an empty string.
        buildBridgeRecordingUrl(call.id.orEmpty(), "owner")?.let { AudioPlayerBar(it, label = "Tu lado de la llamada") }
        // The customer's side only exists when the bridge was answered
        if (bridge.answered) {
            buildBridgeRecordingUrl(call.id.orEmpty(), "customer")?.let { AudioPlayerBar(it, label = "Lado del cliente") }
        }
        // Exact opposite of the check above, so exactly one of the customer player or this note is
        // shown.
        if (!bridge.answered) {
            Text(
                text = "El cliente no llegó a hablar con el dueño en esta llamada.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

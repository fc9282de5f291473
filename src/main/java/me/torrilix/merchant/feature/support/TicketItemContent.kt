/*
 * Renders one ticket as a clickable card in a lazy list, showing the subject, a meta line with
 * status, kind and message count, and the update time when that formats to non-blank text. The row
 * looks up its ticket by index in the captured list and passes that ticket to the click callback.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import me.torrilix.merchant.feature.calls.formatDateTime

/** Clickable card row for a ticket in the support list. */
class TicketItemContent(
    private val items: List<SupportTicket>,
    private val onTicketClick: Function1<SupportTicket, Unit>,
) : Lambda<Unit>(4) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws.
        val ticket = items[index]
        Card(
            modifier = Modifier.fillMaxWidth().clickable { onTicketClick.invoke(ticket) },
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = ticket.displaySubject,
                    style = MaterialTheme.typography.titleMedium,
                )
                // For status open, kind feature and 3 messages, this yields localizeStatus's text,
                // then "Sugerencia", then "3 mensajes", joined by middle dots.
                val meta = buildString {
                    append(localizeStatus(ticket.status))
                    append(" · ")
                    // Any kind other than exactly feature gets the problem label, unknown kinds
                    // included.
                    append(if (ticket.isFeature) "Sugerencia" else "Problema")
                    append(" · ")
                    append(ticket.messageCount)
                    append(" mensajes")
                }
                Text(
                    text = meta,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                val date = formatDateTime(ticket.updatedAt)
                // The date line is left out entirely when formatting yields null or blank text, so
                // cards can differ in height.
                if (!date.isNullOrBlank()) {
                    Text(
                        text = date,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }

}

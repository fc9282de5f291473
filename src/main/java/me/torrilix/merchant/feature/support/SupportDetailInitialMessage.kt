/*
 * Renders a ticket's opening message as a card credited to the user and dated with the ticket's
 * creation time.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.calls.formatDateTime

@Composable
fun LazyItemScope.SupportDetailInitialMessage(
    ticket: SupportTicket,
) {
    // A null body shows as an empty card instead of failing.
    MessageCard("Tú · mensaje inicial", ticket.body.orEmpty(), formatDateTime(ticket.createdAt))

}

/*
 * Builds a click handler that passes the ticket's id to the callback.
 */
package me.torrilix.merchant.feature.support

internal fun TicketClickAction(onTicketClick: (String) -> Unit, ticket: SupportTicket): () -> Unit = {
    onTicketClick(ticket.id)
}

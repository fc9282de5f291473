/*
 * Click handler for one ticket: kinds 0 and 1 set its status to the string payload, and any other
 * kind replies with the text currently held in the MutableState payload.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.runtime.MutableState

private class SupportTicketAction(
    private val viewModel: SupportViewModel,
    private val ticket: SupportTicket,
    private val payload: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.setStatus(ticket.id, payload as String)
            1 -> viewModel.setStatus(ticket.id, payload as String)
            else -> viewModel.reply(ticket.id, (payload as MutableState<String>).value)
        }
    }
}

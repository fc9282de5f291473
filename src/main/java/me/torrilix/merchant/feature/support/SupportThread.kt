/*
 * Pairs one support ticket with its messages and an attachment count.
 */
package me.torrilix.merchant.feature.support

data class SupportThread(
    val ticket: SupportTicket,
    val messages: List<SupportMessage>,
    val attachmentCount: Int,
)

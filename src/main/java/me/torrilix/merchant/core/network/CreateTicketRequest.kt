/*
 * Request body for a new ticket; attachments default to an empty list.
 */
package me.torrilix.merchant.core.network

data class CreateTicketRequest(
    val subject: String,
    val kind: String,
    val body: String,
    val attachments: List<String> = emptyList()
)

/*
 * Reply to ticket creation, carrying an ok flag, an optional id and optional error text.
 */
package me.torrilix.merchant.core.network

data class CreateTicketResponse(
    val ok: Boolean,
    val id: String?,
    val error: String?
)

/*
 * Carries an ok flag, error text, and ticket data as untyped maps.
 */
package me.torrilix.merchant.feature.support

data class TicketDetailResponse(
    val ok: Boolean,
    val ticket: Map<String, Any?>?,
    val messages: List<Map<String, Any?>>?,
    val attachments: List<Map<String, Any?>>?,
    val error: String?,
)

/*
 * Snapshot of the support screen: ticket list, open thread, loading and sending flags, and
 * messages.
 */
package me.torrilix.merchant.feature.support

data class SupportUiState(
    val isLoading: Boolean,
    val tickets: List<SupportTicket>,
    val error: String?,
    val unauthorized: Boolean,
    val thread: SupportThread?,
    val isSending: Boolean,
    val actionError: String?,
    val actionNotice: String?,
)

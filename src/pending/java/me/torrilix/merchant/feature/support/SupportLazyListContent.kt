/*
 * Builds lazy list rows for the support screens. Kind 0 adds a header built from the ticket body
 * when there is one, one row per thread message, and an attachments row when the thread has
 * attachments. Any other kind adds one row per ticket read from the observed UI state, and each
 * row gets the click callback. Subject and extra are untyped and cast according to kind, so
 * passing a pair that does not match the kind throws ClassCastException.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import me.torrilix.merchant.feature.catalog.ModelMapper

private class SupportLazyListContent(
    private val kind: Int,
    private val subject: Any,
    private val extra: Any,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val ticket = subject as SupportTicket
                // The header is skipped when the body is null, empty or whitespace only.
                if (!ticket.body.isNullOrBlank()) {
                    scope.item(
                        content = composableLambdaInstance(
                            -668586455,
                            true,
                            SupportDetailScreenHeader(ticket),
                        ),
                    )
                }
                val thread = extra as SupportThread
                val messages = thread.messages
                // The row count comes from messages.size, and keys and content types are derived
                // per index from the same list.
                scope.items(
                    messages.size,
                    SupportDetailItemKey(ModelMapper(19), messages),
                    SupportDetailContentType(SupportDetailContentTypeMapper, messages),
                    composableLambdaInstance(-632812321, true, SupportDetailItem(messages)),
                )
                // When there are no attachments, no trailing row is added.
                if (thread.attachmentCount > 0) {
                    scope.item(
                        content = composableLambdaInstance(
                            393625874,
                            true,
                            SupportDetailAttachments(thread),
                        ),
                    )
                }
            }
            else -> {
                val tickets = (subject as State<SupportUiState>).value.tickets
                // The callback passed in as extra is handed to every ticket row.
                scope.items(
                    tickets.size,
                    SupportListItemKey(ModelMapper(18), tickets),
                    SupportListContentType(SupportListContentTypeMapper, tickets),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        SupportListItem(tickets, extra as Function1<SupportTicket, Unit>),
                    ),
                )
            }
        }
    }
}

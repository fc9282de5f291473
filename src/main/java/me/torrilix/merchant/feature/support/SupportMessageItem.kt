/*
 * Renders one message from a list as a card and picks the sender label from the message's agent
 * flag.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.calls.formatDateTime

@Composable
internal fun LazyItemScope.SupportMessageItem(
    index: Int,
    items: List<SupportMessage>,
) {
    // The index must lie within items, or this throws.
    val message = items[index]
    MessageCard(
        if (message.isAgent) "Soporte de ExampleApp" else "Tú",
        message.body,
        formatDateTime(message.createdAt),
    )
}

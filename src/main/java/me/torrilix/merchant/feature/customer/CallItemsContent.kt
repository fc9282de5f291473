/*
 * Draws one call-log row by casting the item at the given index to CustomerCallRow and showing it
 * in a full-width Card that has no click modifier.
 */
package me.torrilix.merchant.feature.customer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.ui.Modifier

/** Row content for the call-log list. Renders a Card per row. */
internal class CallItemsContent(
    private val items: List<Any?>,
) {
    @androidx.compose.runtime.Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An item that is not a CustomerCallRow throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val row = items[index] as CustomerCallRow

        Card(modifier = Modifier.fillMaxWidth()) {
            CustomerCallCardContent(row = row)
        }
    }
}

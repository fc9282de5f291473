/*
 * Renders the CommunicationDto at a lazy-list index as a CommunicationCard, highlighted according
 * to the screen state.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class CommunicationBlockItem(
    private val items: List<Any?>,
    private val state: State<CallDetailUiState>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
    ) {
        // An element that is not a CommunicationDto throws ClassCastException.
        val item = items[index] as CommunicationDto
        // A null id never highlights, even when highlightCommId is also null.
        CommunicationCard(
            dto = item,
            highlighted = item.id != null && item.id == state.value.highlightCommId,
        )
    }
}

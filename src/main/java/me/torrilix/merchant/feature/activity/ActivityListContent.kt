/*
 * Adds one lazy-list row per activity event in the current UI state and passes each row's tap on
 * with the tapped event.
 */
package me.torrilix.merchant.feature.activity

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

internal fun LazyListScope.activityItems(
    uiState: State<ActivityViewModel.UiState>,
    merchantId: Long,
    onEventClick: (ActivityEvent) -> Unit,
) {
    val events = uiState.value.events
    // Rows are keyed by event id, so a row keeps its state when events move, and ids must be
    // unique within the list.
    items(
        count = events.size,
        key = { index -> events[index].id },
    ) { index ->
        val event = events[index]
        EventRow(event, merchantId, onClick = { onEventClick(event) })
    }
}

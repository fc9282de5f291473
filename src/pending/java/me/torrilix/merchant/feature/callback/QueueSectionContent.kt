/*
 * Renders the body of the callbacks queue card: a title row with a refresh button, then one branch
 * for each QueueUiState case. The same onRefresh callback serves the header button and the Error
 * retry button. A row action first adds the item id to the shared completing set and then calls
 * onComplete, so the row redraws as in flight.
 */
package me.torrilix.merchant.feature.callback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Callbacks queue card content.
 *
 *  - Loading → spinner
 *  - Ready → list (at most 50 items shown)
 *  - Error → message + Retry button (wired to refresh)
 *  - Unauthorized → "Session expired — please log in again."
 *
 * Items whose id is in [completing] are shown as in flight.
 */
@Composable
private fun ColumnScope.QueueSectionContent(
    state: QueueUiState,
    onRefresh: () -> Unit,
    onComplete: (CallbackItem) -> Unit,
    completing: MutableState<Set<String>>,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) makes the title take all remaining width, which pushes the refresh button
            // to the right edge.
            Text(
                text = "Callbacks queue",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = onRefresh) {
                Text("↻")
            }
        }
        // Binding state to s lets the branches below use s.message and s.items through smart
        // casts.
        when (val s = state) {
            is QueueUiState.Loading -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                ) { CircularProgressIndicator() }
            }

            is QueueUiState.Error -> {
                Text(
                    text = s.message,
                    color = MaterialTheme.colorScheme.error,
                )
                TextButton(onClick = onRefresh) { Text("Retry") }
            }

            is QueueUiState.Unauthorized -> {
                Text("Session expired — please log in again.")
            }

            is QueueUiState.Ready -> {
                // An empty Ready list shows a message instead of a blank card.
                if (s.items.isEmpty()) {
                    Text(
                        text = "No pending callbacks.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                } else {
                    // Only the first 50 items are drawn, with no note of how many were left out;
                    // 120 items give 50 rows.
                    s.items.take(50).forEach { item ->
                        val isInFlight = item.id in completing.value
                        // The handler is kept across recompositions until item or onComplete
                        // changes.
                        val handler: () -> Unit = remember(item, onComplete) {
                            {
                                // Assigning a new set triggers recomposition; adding an id already
                                // present leaves the set equal.
                                completing.value = completing.value + item.id
                                onComplete(item)
                            }
                        }
                        QueueRow(item = item, inFlight = isInFlight, onAction = handler)
                        // This 8dp spacer adds to the column's own 8dp spacing and also follows
                        // the last row.
                        Spacer(Modifier.height(8.dp))
                    }
                }
            }
        }
    }
}

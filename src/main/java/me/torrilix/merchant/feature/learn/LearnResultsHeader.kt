/*
 * Shows the heading above the article list, reading the shared UI state on each composition to
 * choose its label.
 */
package me.torrilix.merchant.feature.learn

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LearnResultsHeader(
    private val state: State<LearnUiState>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val current = state.value
        // Any non-null searchResults picks the "Resultados" heading, and only null falls back to
        // "Artículos".
        Text(
            text = if (current.searchResults != null) "Resultados" else "Artículos",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}

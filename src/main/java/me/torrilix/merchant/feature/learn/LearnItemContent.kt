/*
 * Draws the category at a given lazy-list index as a clickable card with its title and
 * description. Clicking asks the view model to select that category's slug, and the title turns
 * bold when the slug matches the active category in the shared UI state.
 */
package me.torrilix.merchant.feature.learn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class LearnItemContent(
    private val items: List<LearnCategory>,
    private val viewModel: LearnViewModel,
    private val state: State<LearnUiState>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within the bounds of items, or this lookup throws.
        val category = items[index]
        // Remembering the lambda keyed on viewModel and category keeps the same handler across
        // recompositions until either of them changes.
        val onClick =
            remember(viewModel, category) {
                ({ viewModel.selectCategory(category.slug) }) as () -> Unit
            }
        Card(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                // Reading state.value inside the card means a change of the active category
                // recomposes this content and updates the bold title.
                val current = state.value
                Text(
                    text = category.labelEs,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = if (category.slug == current.activeCategory) FontWeight.Bold else FontWeight.Normal,
                )
                Text(
                    text = category.descriptionEs,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

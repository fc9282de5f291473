/*
 * Lazy list item that shows one outlined button per page in the current UI state, spaced 8 dp
 * apart. Each button is labelled with PageButtonLabel, and its click goes through a remembered
 * ActivityActionLambda.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.feature.activity.ActivityActionLambda

internal class PageButtonsRow(
    private val state: androidx.compose.runtime.State<AgentUiState>,
    private val viewModel: AgentSettingsViewModel,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        val state2 = state

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Reading state.value during composition makes the row recompose when the page list
            // changes. An empty list gives an empty row.
            for (page in state2.value.pages) {
                // Shared action lambda; 5 selects this button's action.
                val onClick: () -> Unit =
                    remember(page, viewModel) {
                        ActivityActionLambda(5, page, viewModel)
                    }

                OutlinedButton(onClick = onClick, content = PageButtonLabel(page))
            }
        }
    }
}

/*
 * Draws one agent toggle row in a list by wrapping the item at the given index in a full-width
 * card, filled by AgentSettingsToggleCardContent with the shared page and view model.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import me.torrilix.merchant.core.network.PageDto

class AgentSettingsItemContent(
    private val items: List<AgentToggle>,
    private val page: PageDto,
    private val viewModel: AgentSettingsViewModel,
    private val state: State<*>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // The index must be within items, or the list access throws.
        val toggle = items[index]
        Card(modifier = Modifier.fillMaxWidth()) {
            // Reading state.value during composition makes the card recompose when that state
            // changes.
            AgentSettingsToggleCardContent(page = page, toggle = toggle, viewModel = viewModel, state = state.value)
        }
    }
}

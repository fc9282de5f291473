/*
 * Renders the integrations section from the current UI state. Copying goes to the clipboard, and
 * regenerate and rebuild go to the view model.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager

private class IntegrationsItem(
    private val clipboard: ClipboardManager,
    private val viewModel: CalendarViewModel,
    private val state: State<CalendarUiState>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Reading state.value here makes the item recompose whenever the UI state changes.
        val it = state.value
        IntegrationsSection(
            state = it,
            onCopyFeedUrl = clipboard::setText,
            onRegenerateFeed = { viewModel.regenerateFeed {} },
            onRebuild = viewModel::rebuildCalendar
        )
    }
}

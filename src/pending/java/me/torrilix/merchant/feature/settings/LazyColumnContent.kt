/*
 * Builds the item lists of two settings screens as LazyListScope lambdas. The agent screen shows a
 * header, optional banners, a page selector and one row per section. The exports screen shows
 * actions, banners, the Sheets row and the export history. Both read state.value while the lambda
 * runs, so the items follow the state current at that moment.
 */
package me.torrilix.merchant.feature.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import me.torrilix.merchant.core.network.PageDto

/** LazyColumn content of the agent settings screen. */
internal fun agentSettingsListContent(
    state: State<AgentUiState>,
    viewModel: AgentSettingsViewModel,
    page: PageDto?,
): LazyListScope.() -> Unit = {
    item { AgentSettingsHeader() }
    state.value.errorMessage?.let { message ->
        item { ErrorBanner(message) }
    }
    state.value.infoMessage?.let { message ->
        item { InfoBanner(message) }
    }
    // The page picker only matters when there is more than one page.
    if (state.value.pages.size > 1) {
        item { PageSelector(state, viewModel) }
    }
    val sections = agentSettingsSections()
    items(sections, key = { it.key }) { section ->
        AgentSettingsSectionRow(section, page, viewModel, state)
    }
}

/** LazyColumn content of the exports screen. */
internal fun exportsListContent(
    viewModel: ExportsViewModel,
    state: State<ExportsUiState>,
    context: Context,
): LazyListScope.() -> Unit = {
    item { ExportActions(viewModel, state, context) }
    state.value.statusMessage?.let { message ->
        item { InfoBanner(message) }
    }
    state.value.errorMessage?.let { message ->
        item { ErrorBanner(message) }
    }
    item { SheetsExportRow(viewModel, state) }
    item { ExportHistoryHeader() }
    if (state.value.history.isEmpty()) {
        // An empty history gets a single placeholder item, so the header always has something
        // beneath it.
        item { EmptyExportHistory() }
    } else {
        // Entries are keyed by id, so ids must be unique within history, because a Compose lazy
        // list rejects duplicate keys.
        items(state.value.history, key = { it.id }) { entry ->
            ExportHistoryRow(entry)
        }
    }
}

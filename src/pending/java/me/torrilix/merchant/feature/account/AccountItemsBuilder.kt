package me.torrilix.merchant.feature.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State

/**
 * Lazy column content. Kind 0 lists the menu entries of the "more" screen;
 * any other kind lists the API keys of the current account state.
 */
internal class AccountItemsBuilder(
    private val kind: Int,
    private val items: Any,
    private val onClick: Any,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // The casts below are unchecked: kind 0 needs a List<AccountMenuItem> and an
        // (AccountMenuItem) -> Unit, other kinds a State<AccountUiState> and an AccountViewModel;
        // other types throw ClassCastException.
        when (kind) {
            0 -> {
                val menuItems = items as List<AccountMenuItem>
                val onItemClick = onClick as (AccountMenuItem) -> Unit
                // Compose requires unique list keys, so each menu route must be distinct.
                scope.items(menuItems, key = { it.route }) { item ->
                    AccountMenuRow(item = item, onClick = onItemClick)
                }
            }
            else -> {
                val uiState = items as State<AccountUiState>
                val keys = uiState.value.keys
                val viewModel = onClick as AccountViewModel
                // Keyed by provider, so the state must hold at most one key row per provider.
                scope.items(keys, key = { it.info.provider }) { row ->
                    InfraKeyCard(row = row, viewModel = viewModel, uiState = uiState)
                }
            }
        }
    }
}

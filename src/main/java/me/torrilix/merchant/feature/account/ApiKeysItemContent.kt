/*
 * Draws one row of an API-key list as a card, passing along whether an account action is in flight
 * in the shared state.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ApiKeysItemContent(private val items: List<InfraKeyRow>, private val viewModel: AccountViewModel, private val state: State<AccountUiState>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val row = items[index]
        InfraKeyRowCard(row = row, isBusy = state.value.actionInFlight, viewModel = viewModel)
    }
}

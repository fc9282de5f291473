/*
 * If the state's navigateToLogin flag is set, clears the view model's status messages and then
 * calls onLoggedOut.
 */
package me.torrilix.merchant.feature.setup

import androidx.compose.runtime.State

internal suspend fun checkLoggedOut(
    viewModel: SetupViewModel,
    onLoggedOut: () -> Unit,
    state: State<SetupUiState>,
) {
    if (state.value.navigateToLogin) {
        viewModel.clearStatusMessages()
        onLoggedOut()
    }
}

/*
 * Watches the account UI state and calls onSessionExpired once it turns unauthorized.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue

@Composable
private fun SessionExpiryCheck(state: State<AccountUiState>, onSessionExpired: () -> Unit) {
    val uiState by state
    // Keyed on the flag, the effect reruns only when unauthorized changes, so the callback fires
    // once per change to true rather than on every recomposition.
    LaunchedEffect(uiState.unauthorized) {
        if (uiState.unauthorized) onSessionExpired()
    }
}

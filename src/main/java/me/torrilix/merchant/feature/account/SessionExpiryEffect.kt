/*
 * Calls the expiry callback whenever the current account state is marked unauthorized.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.runtime.State

internal inline fun sessionExpiryEffect(
    state: State<AccountUiState>,
    onSessionExpired: () -> Unit,
) {
    if (state.value.unauthorized) {
        onSessionExpired()
    }
}

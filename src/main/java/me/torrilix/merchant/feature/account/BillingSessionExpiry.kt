package me.torrilix.merchant.feature.account

import androidx.compose.runtime.State

// Sesión no autorizada → se avisa con onSessionExpired.
internal fun handleSessionExpiry(state: State<AccountUiState>, onSessionExpired: () -> Unit) {
    // Fires on every call while unauthorized stays true; no earlier call is remembered.
    if (state.value.unauthorized) onSessionExpired()
}

package me.torrilix.merchant.feature.support

import androidx.compose.runtime.State

/** Invoca [onSessionExpired] cuando el estado indica que la sesión ha expirado. */
internal suspend fun handleSessionExpiry(
    state: State<SupportUiState>,
    onSessionExpired: () -> Unit,
) {
    // Runs onSessionExpired on every call while unauthorized stays true.
    if (state.value.unauthorized) onSessionExpired()
}

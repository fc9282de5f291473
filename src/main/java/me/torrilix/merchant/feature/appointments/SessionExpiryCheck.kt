/*
 * Reads the current UI state and calls onSessionExpired if it is marked unauthorized.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.runtime.State

internal fun checkSessionExpired(
    state: State<AppointmentsUiState>,
    onSessionExpired: () -> Unit,
) {
    if (state.value.unauthorized) {
        onSessionExpired()
    }
}

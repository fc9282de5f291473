/*
 * Calls onSessionExpired when the current support UI state is flagged unauthorized; otherwise each
 * invocation does nothing.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.runtime.State

class SupportDetailScreen4_1(
    private val onSessionExpired: () -> Unit,
    private val uiState: State<SupportUiState>,
) : SuspendingAction {
    override suspend operator fun invoke() {
        if (uiState.value.unauthorized) {
            onSessionExpired()
        }
    }
}

/*
 * Calls onSessionExpired when the exports state it reads is flagged unauthorized; otherwise it
 * does nothing.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

private class ExportsSessionExpiredEffect(
    private val onSessionExpired: () -> Unit,
    private val state: State<ExportsUiState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value.unauthorized) onSessionExpired()
    }
}

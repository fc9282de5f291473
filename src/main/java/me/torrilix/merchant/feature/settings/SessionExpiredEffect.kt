/*
 * Effect body that calls onSessionExpired when the current UI state is flagged unauthorized.
 */
package me.torrilix.merchant.feature.settings

import kotlinx.coroutines.CoroutineScope

internal class SessionExpiredEffect(
    private val onSessionExpired: () -> Unit,
    private val state: androidx.compose.runtime.State<AgentUiState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read when the effect runs, so it fires only if the flag is already set
        // then.
        if (state.value.unauthorized) onSessionExpired()
    }
}

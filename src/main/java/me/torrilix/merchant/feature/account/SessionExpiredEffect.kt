/*
 * Suspending effect that reads the UI state once when it runs and calls onSessionExpired only if
 * that state is unauthorized.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

private class SessionExpiredEffect(
  private val onSessionExpired: () -> Unit,
  private val state: State<AccountUiState>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (state.value.unauthorized) onSessionExpired()
  }
}

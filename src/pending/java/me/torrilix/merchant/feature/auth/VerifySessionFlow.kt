/*
 * Checks a saved session through the view model while the restoring phase is shown. A valid
 * session calls onLoggedIn. Each failure kind maps to its own message and returns to onboarding.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.runtime.MutableState
import me.torrilix.merchant.core.auth.AuthManager

suspend fun verifySessionFlow(
  viewModel: LoginViewModel,
  onLoggedIn: () -> Unit,
  phase: MutableState<LoginPhase>,
  error: MutableState<String?>,
) {
  phase.value = LoginPhase.RESTORING
  // Clears any message left from an earlier attempt, so only this check's outcome is shown.
  error.value = null
  when (val check = viewModel.restoreSession()) {
    is AuthManager.SessionCheck.Ok -> onLoggedIn()
    is AuthManager.SessionCheck.HttpError -> {
      error.value = when (check.code) {
        // A 401 means the saved session was rejected. Any other status is shown by number; for
        // example, 503 gives "The server returned HTTP 503".
        401  -> "Your session expired. Please sign in again."
        else -> "The server returned HTTP ${check.code}. Please try again."
      }
      phase.value = LoginPhase.ONBOARDING
    }
    is AuthManager.SessionCheck.NetworkError -> {
      error.value = "Couldn't reach the server. Check your connection and try again."
      phase.value = LoginPhase.ONBOARDING
    }
    is AuthManager.SessionCheck.BadResponse -> {
      error.value = "The server's reply was unexpected. Please try again."
      phase.value = LoginPhase.ONBOARDING
    }
  }
}

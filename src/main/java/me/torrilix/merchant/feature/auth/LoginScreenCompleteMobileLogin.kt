/*
 * Finishes a mobile sign-in by exchanging the received code through the view model and mapping the
 * resulting session check onto the shared login state. It first marks the screen as signing in.
 * Success calls onLoggedIn, while each handled failure kind writes error text and returns phase to
 * ONBOARDING.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.runtime.MutableState
import me.torrilix.merchant.core.auth.AuthManager

class LoginScreenCompleteMobileLogin(
    private val viewModel: LoginViewModel,
    private val code: String,
    private val onLoggedIn: () -> Unit,
    private val phase: MutableState<LoginPhase>,
    private val signInStep: MutableState<String>,
    private val error: MutableState<String>,
) {
    suspend fun run() {
        phase.value = LoginPhase.SIGNING_IN
        signInStep.value = "Verifying with server…"
        val check = viewModel.exchangeToken(code)
        if (check is AuthManager.SessionCheck.Ok) {
            onLoggedIn.invoke()
        } else if (check is AuthManager.SessionCheck.HttpError) {
            // A 401 gets the rejected-code message, and any other status is echoed, so a 500 reads
            // "Sign-in failed (HTTP 500). Please try again."
            error.value = if (check.code == 401) {
                "The sign-in code wasn't accepted. Please try again."
            } else {
                "Sign-in failed (HTTP ${check.code}). Please try again."
            }
            phase.value = LoginPhase.ONBOARDING
        } else if (check is AuthManager.SessionCheck.NetworkError) {
            error.value = "Couldn't reach the server to complete sign-in. Check your connection."
            phase.value = LoginPhase.ONBOARDING
        } else {
            // Only BadResponse reaches the generic message below. Any other SessionCheck subtype
            // throws NoWhenBranchMatchedException and leaves phase at SIGNING_IN.
            if (check !is AuthManager.SessionCheck.BadResponse) {
                throw NoWhenBranchMatchedException()
            }
            error.value = "Sign-in didn't complete as expected. Please try again."
            phase.value = LoginPhase.ONBOARDING
        }
    }
}

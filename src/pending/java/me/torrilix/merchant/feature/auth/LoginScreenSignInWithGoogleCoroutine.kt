/*
 * Runs the Google sign-in attempt as one suspend sequence. It refreshes a session token, gets a
 * Google ID token through the account picker on the hosting Activity, then signs in with that
 * credential. Each stage updates signInStep for progress text. Each handled failure writes error
 * and returns phase to ONBOARDING, except a missing picked token, which can instead switch to
 * CUSTOMTABS with the web fallback notice raised.
 */
package me.torrilix.merchant.feature.auth

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import me.torrilix.merchant.core.auth.AuthManager

class LoginScreenSignInWithGoogleCoroutine(
    private val viewModel: LoginViewModel,
    private val context: Context,
    private val onLoggedIn: () -> Unit,
    private val signInStep: MutableState<String>,
    private val error: MutableState<String>,
    private val phase: MutableState<LoginPhase>,
    private val showAddAccountDialog: MutableState<Boolean>,
    private val webFallbackNotice: MutableState<Boolean>,
) {
    suspend fun run() {
        signInStep.value = "Contacting sign-in server…"
        val token = viewModel.refreshSession()
        // A null or blank token gets the same connection message as no server response. Otherwise
        // the token is passed on to requestGoogleIdToken.
        if (token == null || token.isBlank()) {
            error.value = "Couldn't reach the sign-in server. Check your connection and try again."
            phase.value = LoginPhase.ONBOARDING
        } else {
            // The picker needs a live Activity, so a non-Activity context, or an Activity that is
            // already finishing, stops here before requestGoogleIdToken is called.
            val activity = context as? Activity
            if (activity == null || activity.isFinishing) {
                error.value = "Couldn't open the account picker. Please try again."
                phase.value = LoginPhase.ONBOARDING
            } else {
                signInStep.value = "Opening account picker…"
                val pickedToken =
                    requestGoogleIdToken(viewModel, showAddAccountDialog, activity, token)
                // showAddAccountDialog is read only after requestGoogleIdToken returns, and that
                // call also receives the state. Its value at that moment decides between
                // ONBOARDING and the browser path, and neither path sets an error.
                if (pickedToken == null || pickedToken.isBlank()) {
                    // Without a picked account, fall back to browser sign-in unless the add-account dialog is up.
                    if (showAddAccountDialog.value) {
                        phase.value = LoginPhase.ONBOARDING
                    } else {
                        setFlag(webFallbackNotice, true)
                        phase.value = LoginPhase.CUSTOMTABS
                    }
                } else {
                    signInStep.value = "Verifying with server…"
                    val check = viewModel.signInWithCredential(pickedToken)
                    if (check is AuthManager.SessionCheck.Ok) {
                        onLoggedIn.invoke()
                    } else if (check is AuthManager.SessionCheck.HttpError) {
                        // A 401 means the credential was rejected, and other codes are echoed, so
                        // a 403 reads "Sign-in failed (HTTP 403). Please try again."
                        error.value = if (check.code == 401) {
                            "Google sign-in wasn't accepted. Please try again."
                        } else {
                            "Sign-in failed (HTTP ${check.code}). Please try again."
                        }
                        phase.value = LoginPhase.ONBOARDING
                    } else if (check is AuthManager.SessionCheck.NetworkError) {
                        error.value = "Couldn't reach the server to complete sign-in. Check your connection."
                        phase.value = LoginPhase.ONBOARDING
                    } else {
                        // Only BadResponse falls through to the generic message. Any other
                        // SessionCheck subtype throws NoWhenBranchMatchedException and leaves
                        // phase unchanged.
                        if (check !is AuthManager.SessionCheck.BadResponse) {
                            throw NoWhenBranchMatchedException()
                        }
                        error.value = "Sign-in didn't complete as expected. Please try again."
                        phase.value = LoginPhase.ONBOARDING
                    }
                }
            }
        }
    }
}

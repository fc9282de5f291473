/*
 * A Hilt view model that connects the sign-in screen to AuthManager for session checks, Google
 * ID-token sign-in, the browser code exchange and code polling, and to SignInFailureReporter for
 * credential errors. Browser sign-in is keyed by a nonce. browserLoginUrl puts the nonce into the
 * URL as login_id, and the code comes back either from pollBrowserLogin or as a Code result on the
 * app-link bus, which browserLoginTokens exposes. exchangeIdToken and exchangeAndroidAuthCode pass
 * their SessionCheck through requireSignedIn, so every result other than Ok reaches the caller as
 * an exception.
 */
package me.torrilix.merchant.feature.auth

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import me.torrilix.merchant.core.auth.AppLinkBus
import me.torrilix.merchant.core.auth.AuthManager
import me.torrilix.merchant.core.auth.MobileAuthResult
import me.torrilix.merchant.core.auth.SignInFailureReporter
import me.torrilix.merchant.core.network.NetworkModule

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authManager: AuthManager,
    private val failureReporter: SignInFailureReporter,
    appLinkBus: AppLinkBus,
) : ViewModel() {
    fun isSignedIn(): Boolean = authManager.hasSession()

    suspend fun restoreSession(): Boolean = authManager.checkSession()

    suspend fun exchangeToken(code: String): AuthManager.SessionCheck = authManager.exchangeMobileCode(code)

    /**
     * Returns whatever fetchGoogleClientId gives, which may be null.
     */
    suspend fun refreshSession(): String? = authManager.fetchGoogleClientId()

    /**
     * Every report uses the "credential-manager" tag, with the caller's step label and exception.
     */
    fun reportSignInFailure(step: String, exception: Exception) {
        failureReporter.reportException("credential-manager", step, exception)
    }

    suspend fun signInWithCredential(idToken: String) = authManager.signInWithIdToken(idToken)

    /**
     * Passes the login id to AuthManager as its mobileToken, with a fixed budget of 90 polling
     * attempts.
     */
    suspend fun awaitMobileAuth(loginId: String): String? =
        authManager.pollMobileCode(attempts = 90, mobileToken = loginId)

    private val authReturns: SharedFlow<Unit> = appLinkBus.authReturns

    val mobileAuthResults: SharedFlow<MobileAuthResult> = appLinkBus.mobileAuthResults

    /** Signs in with a Google ID token; throws with the message the screen shows when that fails. */
    suspend fun exchangeIdToken(idToken: String) = requireSignedIn(authManager.signInWithIdToken(idToken))

    /** Exchanges the one-time code of the browser sign-in; throws like [exchangeIdToken]. */
    suspend fun exchangeAndroidAuthCode(code: String) = requireSignedIn(authManager.exchangeMobileCode(code))

    /** The code the browser sign-in with [nonce] produced, or null when it never came. */
    suspend fun pollBrowserLogin(nonce: String): String? = awaitMobileAuth(nonce)

    /**
     * Keep this in step with the URL that MobileAuthLauncher builds inline for the same login id.
     */
    fun browserLoginUrl(nonce: String): String = "${NetworkModule.BASE_URL}auth/google?mobile_app=1&login_id=$nonce"

    /** Codes brought back by the mobile-complete app link. */
    val browserLoginTokens: Flow<String> = mobileAuthResults.filterIsInstance<MobileAuthResult.Code>().map { it.code }

    /**
     * Returns silently only for Ok. Otherwise it picks a message by case: HttpError with code 401
     * throws "Sign-in failed (HTTP 401). Please try again.", NetworkError throws the no-connection
     * text, and any other case gets the generic text.
     */
    private fun requireSignedIn(check: AuthManager.SessionCheck) {
        if (check == AuthManager.SessionCheck.Ok) return
        throw IllegalStateException(
            when (check) {
                is AuthManager.SessionCheck.HttpError -> "Sign-in failed (HTTP ${check.code}). Please try again."
                AuthManager.SessionCheck.NetworkError -> "No connection. Please try again."
                else -> "Sign-in failed. Please try again."
            },
        )
    }
}

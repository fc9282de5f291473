package me.torrilix.merchant.feature.auth

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import me.torrilix.merchant.core.auth.AppLinkBus
import me.torrilix.merchant.core.auth.AuthManager
import me.torrilix.merchant.core.auth.MobileAuthResult
import me.torrilix.merchant.core.auth.SignInFailureReporter

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authManager: AuthManager,
    private val failureReporter: SignInFailureReporter,
    appLinkBus: AppLinkBus,
) : ViewModel() {
    fun isSignedIn(): Boolean = authManager.hasSession()

    suspend fun restoreSession(): SessionRestore = authManager.checkSessionDetailed()

    suspend fun exchangeToken(code: String): Boolean = authManager.exchangeMobileCode(code)

    suspend fun refreshSession(): String? = authManager.fetchGoogleClientId()

    /**
     * Every failure is tagged with the "credential-manager" source plus the step that failed, so
     * reports can be told apart.
     */
    fun reportSignInFailure(step: String, exception: Exception) {
        failureReporter.reportException("credential-manager", step, exception)
    }

    suspend fun signInWithCredential(idToken: String) = authManager.signInWithIdToken(idToken)

    /**
     * Polling stops after 90 attempts; the caller gets back whatever pollMobileCode returns for
     * this login id.
     */
    suspend fun awaitMobileAuth(loginId: String): String? =
        authManager.pollMobileCode(loginId = loginId, maxAttempts = 90)

    private val authReturns: SharedFlow<Unit> = appLinkBus.authReturns

    /**
     * Deep-link results come straight from AppLinkBus; this view model adds no buffering of its
     * own.
     */
    val mobileAuthResults: SharedFlow<MobileAuthResult> = appLinkBus.mobileAuthResults
}

package me.torrilix.merchant.core.auth

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CancellationException
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.PersistentCookieJar
import me.torrilix.merchant.core.session.SessionStore

/**
 * Coordinates the sign-in paths (browser fallback and Credential Manager), session checks
 * and logout. The V1 token pair is kept in [TokenManager], the web session in the cookie jar.
 * Every sign-in path stores the token pair and then validates the session with
 * [checkSessionDetailed].
 */
class AuthManager(
    private val api: TorriLixApi,
    private val cookieJar: PersistentCookieJar,
    private val sessionStore: SessionStore,
    private val tokenManager: TokenManager,
    private val failureReporter: SignInFailureReporter,
    private val context: Context,
) {

    companion object {
        const val TAG = "AuthManager"
        const val DASHBOARD_HOST = "dashboard.example"
        const val DASHBOARD_HOST_WORKER = "dashboard-worker.example"
        const val DASHBOARD_PATH_PREFIX = "/dashboard"
        const val OAUTH_URL = "https://dashboard.example/api/auth/google"
    }

    /**
     * Outcome of the session preflight. Distinguishes "no network" from "the backend rejected
     * us" so the caller can show an accurate message instead of a misleading "no connection"
     * when the real failure is server-side.
     */
    sealed interface SessionCheck {
        data object Ok : SessionCheck
        data class HttpError(val code: Int) : SessionCheck
        data object BadResponse : SessionCheck
        data object NetworkError : SessionCheck
    }

    /**
     * True for a link back from the web dashboard's sign-in ([DASHBOARD_HOST] or its worker host,
     * under [DASHBOARD_PATH_PREFIX]); the session itself arrives in the cookie jar.
     */
    fun handleIntent(intent: Intent?): Boolean {
        val uri = intent?.data ?: return false
        val dashboardReturn = uri.scheme == "https" && (uri.host == DASHBOARD_HOST || uri.host == DASHBOARD_HOST_WORKER) &&
            (uri.path ?: "").startsWith(DASHBOARD_PATH_PREFIX)
        if (dashboardReturn) Log.i(TAG, "returned from the web dashboard sign-in")
        return dashboardReturn
    }

    /**
     * Validate the active session (cookies + tokens). Returns true only when the
     * backend confirms an authenticated session. 401 clears the token pair.
     */
    suspend fun checkSession(): Boolean = checkSessionDetailed() == SessionCheck.Ok

    suspend fun checkSessionDetailed(): SessionCheck {
        val response = try {
            api.getMe()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            return SessionCheck.NetworkError // no connection at all
        }
        val resp = response.raw()
        if (resp.isSuccessful) {
            val me = response.body()
            // A 2xx with a null body or ok not true is BadResponse, never Ok.
            return if (me?.ok == true) SessionCheck.Ok else SessionCheck.BadResponse
        }
        val code = resp.code
        // 401: the session is expired/invalid — drop the token pair so the next request
        // doesn't keep presenting a dead bearer. Other errors leave tokens intact.
        return try {
            // This sits inside the try, so a throwing clearTokens() turns the result into
            // NetworkError instead of HttpError.
            if (code == 401) tokenManager.clearTokens()
            SessionCheck.HttpError(code)
        } catch (e: Exception) {
            SessionCheck.NetworkError
        }
    }

    /** Login state only (no validation): any stored token or session cookie counts. */
    fun hasSession(): Boolean =
        runBlocking { tokenManager.getAccessToken() != null } ||
            runBlocking { tokenManager.getRefreshToken() != null } ||
            sessionStore.hasCookies()

    /** Server-side session destroy + local cookie/token wipe. */
    suspend fun logout() {
        // Revoke the V1 refresh token server-side (fail-silent, best-effort) before
        // clearing the local pair; then end the web session.
        try {
            // The refresh token is read here, before clearTokens() below removes it. Moving the
            // local clear earlier would skip the revoke.
            val refreshToken = tokenManager.getRefreshToken()
            if (refreshToken != null) {
                api.logoutV1(mapOf("refreshToken" to refreshToken))
            }
        } catch (e: Exception) {
        }
        try {
            // Runs before cookieJar.clear(), while the web session's cookies are still in the jar.
            api.logout()
        } catch (e: Exception) {
            // Fail-silent — local clear below still happens.
        }
        // Clear the Credential Manager's stored sign-in state. Fail-silent — the local
        // clear that follows must still run.
        try {
            CredentialManager.create(context).clearCredentialState(ClearCredentialStateRequest())
        } catch (e: Exception) {
        }
        // The local wipe always runs, whatever the three best-effort calls above did.
        tokenManager.clearTokens()
        cookieJar.clear()
    }

    /**
     * Poll the mobile-status endpoint for the sign-in code. Retries every 2 s for up to
     * [attempts] attempts; returns the code as soon as the endpoint reports one, or null
     * on timeout.
     *
     * Only the first failed attempt is logged and reported; the code value itself never
     * appears in logs.
     */
    suspend fun pollMobileCode(attempts: Int, mobileToken: String): String? {
        // One flag is shared by the HTTP-error and exception branches. Each poll reports at most
        // one failure in total, whichever kind comes first.
        var httpFailureLogged = false
        repeat(attempts) { attempt ->
            try {
                val response = api.getMobileStatus(mobileToken)
                val resp = response.raw()
                if (resp.isSuccessful) {
                    val status = response.body()
                    // A 2xx without a usable code (ok not true, or blank code) means not ready
                    // yet. It is neither logged nor reported, and polling continues.
                    if (status?.ok == true && !status.code.isNullOrBlank()) {
                        return status.code
                    }
                } else if (!httpFailureLogged) {
                    // Log and report only the FIRST failure (repeating an identical line
                    // adds noise, not signal).
                    httpFailureLogged = true
                    Log.w(TAG, "mobile-status attempt $attempt: HTTP ${resp.code}")
                    failureReporter.report("browser-fallback", "poll-status", "HttpError", resp.code)
                }
            } catch (ce: CancellationException) {
                // Coroutine cancellation (including from delay()) must escape. Otherwise the
                // generic catch below would count it as a failed attempt and keep polling.
                throw ce
            } catch (e: Exception) {
                if (!httpFailureLogged) {
                    httpFailureLogged = true
                    // Only the exception class and message are logged, never the token or code.
                    Log.w(TAG, "mobile-status attempt $attempt failed: ${e.javaClass.name}: ${e.message}")
                    failureReporter.reportException("browser-fallback", "poll-status", e)
                }
            }
            // Runs after every attempt, including the last one. That makes total wait about
            // attempts × 2 s plus request time, e.g. 30 attempts ≈ 60 s.
            delay(2000)
        }
        Log.w(TAG, "mobile-status polling exhausted $attempts attempts without a code")
        failureReporter.report("browser-fallback", "poll-timeout", "Timeout")
        return null
    }

    /**
     * Trade a Google id_token for the V1 token pair, then store the pair and validate the
     * session via storeTokensAndValidate().
     *
     * Returns [SessionCheck.Ok] only when the session is established. On a non-2xx
     * response it returns [SessionCheck.HttpError] with the server's real HTTP code (so the
     * caller can surface a specific message), [SessionCheck.BadResponse] on an incomplete
     * body, or [SessionCheck.NetworkError] on a transport failure.
     */
    suspend fun signInWithIdToken(idToken: String): SessionCheck {
        // A blank token returns before any request or report.
        if (idToken.isBlank()) return SessionCheck.BadResponse
        return try {
            val response = api.signInWithGoogleV1(mapOf("idToken" to idToken))
            val resp = response.raw()
            if (!resp.isSuccessful) {
                val code = resp.code
                failureReporter.report("credential-manager", "exchange-id-token", "HttpError", code)
                return SessionCheck.HttpError(code)
            }
            val body = response.body()
            // Both tokens must be present and non-blank. A partial pair is rejected before
            // anything is stored.
            if (body == null || !body.isOk || body.accessToken.isNullOrBlank() || body.refreshToken.isNullOrBlank()) {
                failureReporter.report("credential-manager", "exchange-id-token", "BadResponse")
                return SessionCheck.BadResponse
            }
            // Its result becomes this call's result. An exception thrown inside it is reported
            // under exchange-id-token and becomes NetworkError.
            storeTokensAndValidate(body.accessToken, body.refreshToken)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            failureReporter.reportException("credential-manager", "exchange-id-token", e)
            SessionCheck.NetworkError
        }
    }

    /**
     * Exchange the one-time code from the browser sign-in fallback for the V1 JWT pair —
     * the browser path never receives an id_token. Stores the pair and validates the
     * session via storeTokensAndValidate(), matching signInWithIdToken().
     *
     * [authCode] never appears in logs or reports.
     */
    suspend fun exchangeMobileCode(authCode: String): SessionCheck {
        // A blank code returns before any request or report.
        if (authCode.isBlank()) return SessionCheck.BadResponse
        return try {
            val response = api.exchangeGoogleCodeV1(mapOf("code" to authCode))
            val resp = response.raw()
            if (!resp.isSuccessful) {
                val code = resp.code
                failureReporter.report("browser-fallback", "exchange-code", "HttpError", code)
                return SessionCheck.HttpError(code)
            }
            val body = response.body()
            if (body == null || !body.isOk || body.accessToken.isNullOrBlank() || body.refreshToken.isNullOrBlank()) {
                failureReporter.report("browser-fallback", "exchange-code", "BadResponse")
                return SessionCheck.BadResponse
            }
            // Same persistence + session validation as the native ID-token path.
            storeTokensAndValidate(body.accessToken, body.refreshToken)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            failureReporter.reportException("browser-fallback", "exchange-code", e)
            SessionCheck.NetworkError
        }
    }

    /**
     * Shared persist-and-validate tail used by the sign-in paths. Stores the V1 pair in
     * [TokenManager], then validates the session via checkSessionDetailed(). If validation
     * fails the pair is cleared and SessionCheck.BadResponse is returned so the caller can
     * show a proper error.
     */
    suspend fun storeTokensAndValidate(accessToken: String, refreshToken: String): SessionCheck {
        // Stored before the check, so a failed check below must undo it.
        tokenManager.saveTokens(accessToken, refreshToken)
        val check = checkSessionDetailed()
        if (check != SessionCheck.Ok) {
            // The reason is the result's simple class name, e.g. "HttpError" or "NetworkError".
            // The code is non-null only for HttpError.
            failureReporter.report("session", "validate-after-signin", check.javaClass.simpleName,
                (check as? SessionCheck.HttpError)?.code)
            // After a failed validation no half-established pair is left behind.
            tokenManager.clearTokens()
            // Every failed validation collapses to BadResponse, including NetworkError and
            // HttpError. The original kind and HTTP code reach only the reporter.
            return SessionCheck.BadResponse
        }
        return check
    }

    /**
     * Fetch the Google client id used for Credential Manager sign-in. Returns null on a
     * non-2xx response, a blank id or a transport failure.
     */
    suspend fun fetchGoogleClientId(): String? {
        return try {
            val response = api.getGoogleClientId()
            val resp = response.raw()
            if (resp.isSuccessful) {
                val clientId = response.body()?.clientId
                // A blank id is treated like a missing one and is not reported.
                if (clientId != null && !clientId.isBlank()) clientId else null
            } else {
                failureReporter.report("credential-manager", "fetch-client-id", "HttpError", resp.code)
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            failureReporter.reportException("credential-manager", "fetch-client-id", e)
            null
        }
    }
}

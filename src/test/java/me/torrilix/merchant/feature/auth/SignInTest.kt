/*
 * Exercises `LoginViewModel`'s sign-in paths against `TestBackend` through a `Net` built on the
 * Robolectric application. The paths are an ID-token exchange, a browser flow that ends by polling
 * for a code, a poll that gives up, and the sorting of credential-manager exceptions. `setUp`
 * builds a fresh `Net` and model for every test, so no session carries between tests. The model
 * works through `net.authManager`, and the tests read the outcome back through `net.tokens` and
 * `net.cookieJar`.
 */
package me.torrilix.merchant.feature.auth

import android.app.Application
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnknownException
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.auth.AppLinkBus
import me.torrilix.merchant.core.auth.AuthManager
import me.torrilix.merchant.core.auth.SignInErrorClass
import me.torrilix.merchant.core.auth.SignInErrorClassifier
import me.torrilix.merchant.core.auth.SignInFailureReporter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.signin.StubSignIn
import androidx.test.core.app.ApplicationProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var net: Net
    private lateinit var model: LoginViewModel

    @Before
    fun setUp() {
        // The value is discarded, so the line is there only for the effect of reading
        // `TestBackend.stub`, and it runs before `Net` is built.
        TestBackend.stub
        // `answer` is reached through the type name, so it outlives a single test; setting it in
        // every `setUp` makes each test here begin from `ACCOUNT`.
        StubSignIn.answer = StubSignIn.Answer.ACCOUNT
        net = Net(context)
        model = LoginViewModel(net.authManager, SignInFailureReporter(), AppLinkBus())
    }

    @Test
    fun credentialManagerIdTokenSignsInAndAStale401ClearsTheTokens() = runBlocking {
        // The `!!` fails the test if `refreshSession()` gives null. Otherwise its value goes to
        // `net.googleIdToken`, and the token that yields is traded for a session by
        // `exchangeIdToken`.
        model.exchangeIdToken(net.googleIdToken(model.refreshSession()!!))

        assertNotNull(net.tokens.getAccessToken())
        assertEquals(true, model.restoreSession())

        // With the cookies gone and only the stale pair saved, the session check can lean only on
        // tokens the backend no longer accepts, so it is expected to report `HttpError(401)`.
        net.cookieJar.clear()
        net.tokens.saveTokens("stale", "revoked")
        assertEquals(AuthManager.SessionCheck.HttpError(401), net.authManager.checkSessionDetailed())
        // After that 401 the stored access token is expected to have been cleared.
        assertNull(net.tokens.getAccessToken())
    }

    @Test
    fun browserSignInPollFinishesOnTheCodeWhichSignsIn() = runBlocking {
        // `nanoTime` keeps the nonce distinct from run to run.
        val nonce = "n-${System.nanoTime()}"
        // The browser opens the URL the model gives; the stand-in signs in and redirects.
        OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(model.browserLoginUrl(nonce)).build()).execute().close()

        // `pollBrowserLogin` must return the code for this nonce; the `!!` fails the test if it
        // gives null.
        model.exchangeAndroidAuthCode(model.pollBrowserLogin(nonce)!!)

        assertEquals(true, model.restoreSession())
    }

    @Test
    fun browserPollGivesUpWhenNoCodeComes() = runBlocking {
        // `attempts = 1` holds the poll to a single try, so the test ends quickly; null means no
        // code came for that token.
        assertNull(net.authManager.pollMobileCode(attempts = 1, mobileToken = "never-signed-in"))
    }

    @Test
    fun credentialErrorsAreSortedIntoCancelConfigAndFailure() {
        // A cancellation maps to `UserCancel`, and a provider-configuration error maps to
        // `ConfigError`.
        assertEquals(SignInErrorClass.UserCancel.INSTANCE, SignInErrorClassifier.classify(GetCredentialCancellationException()))
        assertEquals(SignInErrorClass.ConfigError.INSTANCE, SignInErrorClassifier.classify(GetCredentialProviderConfigurationException()))
        // For `GetCredentialUnknownException` the message decides: this developer-console message
        // maps to `ConfigError`, while the message "network" below falls to `Failure`.
        assertEquals(SignInErrorClass.ConfigError.INSTANCE, SignInErrorClassifier.classify(GetCredentialUnknownException("[28444] Developer console is not set up correctly.")))
        assertEquals(SignInErrorClass.Failure.INSTANCE, SignInErrorClassifier.classify(GetCredentialUnknownException("network")))
    }
}

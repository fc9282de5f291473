/*
 * Builds the app's network graph through Net and tests it against TestBackend.stub. An expired
 * bearer is renewed with the kept refresh token and the request retried. A refused renewal clears
 * both tokens and returns the 401 as it came. A renewal that cannot reach the server throws and
 * leaves the tokens in place. Cookies written by PersistentCookieJar are still there in a new jar
 * built over the same prefs.
 */
package me.torrilix.merchant.core.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.auth.TokenAuthenticator
import me.torrilix.merchant.core.auth.TokenManager
import me.torrilix.merchant.core.session.SessionModule_ProvideSessionPrefsFactory
import me.torrilix.merchant.core.session.SessionStore
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.URI

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkClientTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var tokens: TokenManager
    private lateinit var api: TorriLixApi

    @Before
    fun setUp() {
        // Makes sure the server is running before Net is built and the first request goes out.
        TestBackend.stub
        val net = Net(context)
        tokens = net.tokens
        api = net.api
    }

    @Test
    fun expiredAccessTokenIsRenewedAndTheRequestRetriedWithTheNewBearer() = runBlocking {
        // Takes a real refresh token from the browser flow, then replaces the access token with
        // one the backend refuses.
        val (_, refresh) = TestBackend.signIn()
        tokens.saveTokens("expired", refresh)

        // A single call: the first attempt gets 401, TokenAuthenticator renews the token, and
        // OkHttp retries with the new bearer, so the caller sees 200.
        val me = api.getMe()

        assertEquals(200, me.code())
        assertEquals("owner@example.com", me.body()!!.user!!.email)
        assertNotEquals("expired", tokens.getAccessToken())
        assertEquals(refresh, tokens.getRefreshToken())
    }

    @Test
    fun refusedRenewalLeavesThe401AndClearsTheTokens() = runBlocking {
        // "revoked" was never issued by the backend, so the renewal is refused.
        tokens.saveTokens("expired", "revoked")

        assertEquals(401, api.getMe().code())
        assertNull(tokens.getAccessToken())
        assertNull(tokens.getRefreshToken())
    }

    @Test
    fun aRenewalCutOffByTheNetworkFailsTheCallAndKeepsTheTokens() {
        tokens.saveTokens("expired", "rt_kept")
        // With the server about to stop, a 401 is built by hand and passed straight to
        // authenticate, with a null route.
        val request = Request.Builder().url(NetworkModule.BASE_URL + "me").header("Authorization", "Bearer expired").build()
        val refused = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        // The port is kept so the server comes back on the same origin that the torrilix.backend
        // property already points at.
        val port = URI(TestBackend.stub.origin).port
        TestBackend.stub.stop()
        try {
            assertThrows(IOException::class.java) { TokenAuthenticator(tokens).authenticate(null, refused) }
        } finally {
            // Runs even if the assertion fails, so later tests in the same JVM can still reach the
            // server.
            TestBackend.stub.start(port)
        }
        assertEquals("rt_kept", tokens.getRefreshToken())
    }

    @Test
    fun cookiesAreKeptAcrossARestart() {
        val prefs = SessionModule_ProvideSessionPrefsFactory.provideSessionPrefs(context)
        val url = NetworkModule.BASE_URL.toHttpUrl()
        // Max-Age gives a cookie that persists and has not expired; Cookie.parse returns null for
        // a header it cannot read, hence !!.
        PersistentCookieJar(SessionStore(prefs)).saveFromResponse(url, listOf(Cookie.parse(url, "cp_cust=abc; Max-Age=3600")!!))

        // A new jar over the same prefs holds nothing in memory, so anything it returns was read
        // back from storage.
        val restarted = PersistentCookieJar(SessionStore(prefs))

        assertEquals("abc", restarted.getSessionToken())
        assertEquals(listOf("cp_cust"), restarted.loadForRequest(url).map { it.name })
    }
}

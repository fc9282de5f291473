package me.torrilix.merchant.app

import android.content.Intent
import android.net.Uri
import me.torrilix.merchant.Journey
import me.torrilix.merchant.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import okhttp3.Request
import stubs.signin.StubSignIn

/** From the app's start: the merchant's sign-in, in the app and in the browser, the next start, sign-out, links, sharing the app. */
@RunWith(RobolectricTestRunner::class)
class SignInJourneyTest : Journey() {
    @Test
    fun theMerchantSignsInWithGoogleAndTheNextStartRestoresTheSession() {
        start {
            until { shows("Sign in with Google") }
            tap("Sign in with Google")
            until { shows("Llamadas") }
            assertNotNull(tokens.getAccessToken())
        }
        // The next start restores the session and goes straight to the shell.
        start {
            until { shows("Llamadas") }
            assertNotNull(tokens.getAccessToken())
        }
    }

    @Test
    fun whenTheDeviceCannotReadTheAccountTheBrowserSignInEndsThroughTheMobileCompleteLink() {
        StubSignIn.answer = StubSignIn.Answer.FAILURE
        start { scenario ->
            until { shows("Sign in with Google") }
            tap("Sign in with Google")
            until { shows("Sign in with your browser") }
            tap("Sign in with your browser")
            until { shows("Open browser") }
            tap("Open browser")
            var tab: Intent? = null
            scenario.onActivity { tab = shadowOf(it).nextStartedActivity }
            // The browser's sign-in page sends it back to the app link with a one-time code.
            val page = OkHttpClient.Builder().followRedirects(false).build()
                .newCall(Request.Builder().url(tab!!.data.toString()).build()).execute()
            val location = page.header("Location")!!
            assertTrue(location.startsWith("https://app.example/api/auth/mobile-complete?code="))
            open(scenario, link(location))
            until { shows("Llamadas") }
            assertNotNull(tokens.getAccessToken())
        }
    }

    @Test
    fun theMerchantSignsOutFromMore() {
        signedIn("owner@example.com")
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Cerrar sesión") }
            tap("Cerrar sesión")
            until { shows("Sign in with Google") }
            assertNull(tokens.getAccessToken())
        }
    }

    @Test
    fun theDashboardReturnLinkBringsTheMerchantBackToTheStart() {
        signedIn("owner@example.com")
        start { scenario ->
            until { shows("Más") }
            tap("Más")
            until { shows("Cerrar sesión") }
            open(scenario, link("https://app.example/dashboard"))
            // The start restores the session and shows the shell's first tab again.
            until { !shows("Cerrar sesión") && shows("Llamadas") }
        }
    }

    @Test
    fun aCallLinkOpensThatCallOnceSignedIn() {
        signedIn("owner@example.com")
        start(Intent(Intent.ACTION_VIEW, Uri.parse("torrilix://call/call_1"), app, MainActivity::class.java)) {
            // The call's own screen, over the shell and its tabs.
            until { shows("Asked for a cheesecake for Saturday.") && !shows("Llamadas") }
        }
    }

    @Test
    fun aVoicemailLinkOpensTheCallScreenWhichAsksForTheCall() {
        signedIn("owner@example.com")
        start(Intent(Intent.ACTION_VIEW, Uri.parse("torrilix://voicemail/comm_1"), app, MainActivity::class.java)) {
            // The link names only the communication; the call screen loads calls by their own id and says so.
            until { shows("Missing call id") && !shows("Llamadas") }
        }
    }

    @Test
    fun theLoginScreenSharesTheAppsDownloadLink() = start { scenario ->
        until { shows("Share the app") }
        tap("Share the app")
        var chooser: Intent? = null
        scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Get the app: "))
    }
}

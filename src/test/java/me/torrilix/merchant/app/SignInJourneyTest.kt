package me.torrilix.merchant.app

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.MainActivity
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.auth.TokenManager
import me.torrilix.merchant.core.network.tokenDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.signin.StubSignIn

/** From the app's start: the merchant's sign-in and the next start, a call link, sharing the app. */
@RunWith(RobolectricTestRunner::class)
class SignInJourneyTest {
    companion object {
        /** Before the app of the first test starts, so its background update check reads the stand-in's address. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            TestBackend.stub
        }
    }

    /** The screens' coroutines run on the main thread, as on a device, where their navigation must happen. */
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(kotlinx.coroutines.Dispatchers.Main)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val tokens get() = TokenManager(app.tokenDataStore)

    /** The token store outlives the test's app, so no later test starts signed in. */
    @After
    fun signOut() = tokens.clearTokens()

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Moves the screen's clock by hand until [condition] holds, so a spinner that keeps animating does not stall it. */
    private fun until(condition: () -> Boolean) {
        repeat(200) {
            compose.mainClock.advanceTimeBy(100)
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("the screen never got there: " + compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().map { it.config })
    }

    /** Runs the click handler of the control that shows [text]. */
    private fun tap(text: String) {
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun start(intent: Intent = Intent(app, MainActivity::class.java), then: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            scenario.onActivity { StubSignIn.useOn(it) }
            compose.mainClock.autoAdvance = false
            then(scenario)
        }

    @Test
    fun theMerchantSignsInWithGoogleAndTheNextStartRestoresTheSession() {
        tokens.clearTokens()
        StubSignIn.answer = StubSignIn.Answer.ACCOUNT
        StubSignIn.email = "owner@example.com"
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
    fun aCallLinkOpensThatCallOnceSignedIn() {
        runBlocking { TestBackend.signIn("owner@example.com").let { (access, refresh) -> tokens.saveTokens(access, refresh) } }
        start(Intent(Intent.ACTION_VIEW, Uri.parse("torrilix://call/call_1"), app, MainActivity::class.java)) {
            // The call's own screen, over the shell and its tabs.
            until { shows("Asked for a cheesecake for Saturday.") && !shows("Llamadas") }
        }
    }

    @Test
    fun theLoginScreenSharesTheAppsDownloadLink() = start { scenario ->
        tokens.clearTokens()
        until { shows("Share the app") }
        tap("Share the app")
        var chooser: Intent? = null
        scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Get the app: "))
    }
}

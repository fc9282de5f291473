package me.torrilix.merchant

import android.app.Application
import android.content.Intent
import android.net.Uri
import java.util.concurrent.TimeUnit
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.core.auth.TokenManager
import me.torrilix.merchant.core.network.tokenDataStore
import org.junit.After
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.signin.StubSignIn

/**
 * A job run from the app's start: MainActivity launched, its screens read, tapped and typed into.
 * Each journey class runs in a JVM of its own (the pom's journeys execution), as the app's process would.
 * The screen is tall enough that each list shows all of its rows.
 */
@Config(qualifiers = "w400dp-h4000dp")
abstract class Journey {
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
    protected val app = ApplicationProvider.getApplicationContext<Application>()
    protected val tokens get() = TokenManager(app.tokenDataStore)

    /** The token store outlives the test's app, so no later test starts signed in. */
    @After
    fun signOut() {
        tokens.clearTokens()
        StubSignIn.answer = StubSignIn.Answer.ACCOUNT
        StubSignIn.email = "owner@example.com"
    }

    /** What stubs/backend now holds for [email]'s account. */
    protected fun account(email: String = "owner@example.com") = TestBackend.stub.accounts.first { it["email"] == email }

    /** The entries of [key] (pages, appointments, tickets, …) that stubs/backend holds for [email]'s account. */
    @Suppress("UNCHECKED_CAST")
    protected fun records(key: String, email: String = "owner@example.com") = (account(email)[key] as? List<Map<String, Any?>>).orEmpty()

    protected fun signedIn(email: String) =
        runBlocking { TestBackend.signIn(email).let { (access, refresh) -> tokens.saveTokens(access, refresh) } }

    protected fun shows(text: String) =
        compose.onAllNodes(hasText(text, substring = true) or hasContentDescription(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Moves the screen's clock, and the main thread's for the coroutines' delays, by hand until
     * [condition] holds, so a spinner that keeps animating does not stall it.
     */
    protected fun until(condition: () -> Boolean) {
        repeat(200) {
            compose.mainClock.advanceTimeBy(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("the screen never got there: " + compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().map { it.config })
    }

    /** Runs the click handler of the control that shows [text], or that an icon's description names, once it is enabled. */
    protected fun tap(text: String, substring: Boolean = false) {
        val control = (hasText(text, substring) or hasContentDescription(text, substring)) and hasClickAction() and isEnabled()
        until { compose.onAllNodes(control).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(control).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Types [value] into the field labelled [label], as the keyboard's input would. */
    protected fun type(label: String, value: String) {
        until { compose.onAllNodes(hasText(label)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(label)).onFirst().performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(value)) }
    }

    /**
     * Hands [intent] to the running activity, as the system does for a singleTask activity. The
     * scenario knows its activity by the launch intent, so that is put back afterwards.
     */
    protected fun open(scenario: ActivityScenario<MainActivity>, intent: Intent) = scenario.onActivity {
        val launch = it.intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent)
        it.intent = launch
    }

    protected fun link(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    protected fun start(intent: Intent = Intent(app, MainActivity::class.java), then: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            scenario.onActivity { StubSignIn.useOn(it) }
            compose.mainClock.autoAdvance = false
            then(scenario)
            // Lets a screen change still under way finish, so the activity can close.
            compose.mainClock.advanceTimeBy(3_000)
        }
}

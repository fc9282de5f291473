package me.torrilix.merchant.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import me.torrilix.merchant.MainActivity
import me.torrilix.merchant.TestBackend
import androidx.activity.compose.setContent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Counts nodes whose text contains the given text anywhere, so "Google" also matches a longer
     * label such as "Sign in with Google"; zero means it is not shown yet.
     */
    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun theAppStartsToTheLoginScreen() {
        // Reading the lazy stub starts the server once per JVM and sets the torrilix.backend
        // property to its origin; it has to happen before the launch so the app starts with that
        // setting in place.
        TestBackend.stub
        ActivityScenario.launch(MainActivity::class.java).use {
            // waitUntil polls for up to ten seconds and throws if the text never appears, which is
            // this test's only check.
            compose.waitUntil(10_000) { count("Google") > 0 }
        }
    }

    @Test
    fun anUpdateLinkOpensTheUpdateScreen() {
        TestBackend.stub
        // An explicit VIEW intent aimed at MainActivity that carries the update URI, the way a
        // tapped link reaches the activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("torrilix://update"), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.waitUntil(10_000) { count("Versión instalada") > 0 }
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class DestinationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun everyDestinationOpensItsScreen() {
        TestBackend.stub
        val routes = listOf(
            "shell", "onboarding", "onboarding/create", "analytics", "more", "support", "support/new", "support/t_1",
            "sales", "sales/pu_1", "account/transactions", "account/api-keys", "account/billing", "import-link/p_bakery",
            "update", "calendar", "sms-outbox", "bridge", "cases", "billing", "exports", "infra", "agent-settings", "learn",
            "call/call_1", "catalog", "page-picker", "product/p_bakery/pr_sourdough", "product/p_bakery/pr_sourdough/edit",
            "page/p_bakery", "csv-import/p_bakery", "callback", "dialer", "account/gateways", "activity", "appointments",
            "appointments/ap_1", "customer-login", "customer-home", "customer-appointment/ap_1", "setup", "create-ticket",
        )
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var nav: androidx.navigation.NavHostController? = null
            scenario.onActivity { activity ->
                activity.setContent {
                    val controller = androidx.navigation.compose.rememberNavController()
                    nav = controller
                    // setContent swaps the activity's own UI for NavGraph on a new controller, and
                    // that controller is stored in nav so the loop can navigate from outside
                    // composition.
                    me.torrilix.merchant.ui.NavGraph(controller) {}
                }
            }
            // Lets the first composition run so that nav is set before the loop dereferences it
            // with !!.
            compose.waitForIdle()
            // The clock moves only when the test moves it, so a screen that keeps animating while it
            // loads does not hold the test up.
            compose.mainClock.autoAdvance = false
            // Routes are opened one after another on the same back stack, so each screen is pushed
            // over the one before it; a route the graph does not know makes navigate throw and
            // fails the test at that route.
            for (route in routes) {
                scenario.onActivity { nav!!.navigate(route) }
                // With autoAdvance off, the clock moves only by this one second of frame time for
                // each route.
                compose.mainClock.advanceTimeBy(1_000)
                // An empty substring is contained in every string, so this matches any node that
                // has some text or content description, and nothing else.
                val something = androidx.compose.ui.test.hasText("", substring = true) or androidx.compose.ui.test.hasContentDescription("", substring = true)
                // Allows up to five seconds per route; a timeout is rethrown as an AssertionError
                // that names the route.
                runCatching { compose.waitUntil(5_000) { compose.onAllNodes(something).fetchSemanticsNodes().isNotEmpty() } }
                    .onFailure { throw AssertionError("$route shows nothing", it) }
            }
        }
    }
}

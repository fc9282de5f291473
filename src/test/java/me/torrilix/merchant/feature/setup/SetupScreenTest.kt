package me.torrilix.merchant.feature.setup

import android.app.Application
import android.hardware.biometrics.BiometricManager
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import me.torrilix.merchant.MainActivity
import me.torrilix.merchant.TestBackend
import me.torrilix.merchant.core.auth.TokenManager
import me.torrilix.merchant.core.network.tokenDataStore
import me.torrilix.merchant.ui.NavGraph
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.signin.StubSignIn

@RunWith(RobolectricTestRunner::class)
class SetupScreenTest {
    companion object {
        /** Before the app of the first test starts, so its background update check reads the stand-in's address. */
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            TestBackend.stub
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun openSetup(email: String, enrolled: Boolean, then: () -> Unit) {
        TestBackend.stub
        TokenManager(app.tokenDataStore).clearTokens()
        StubSignIn.useOn(app)
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(enrolled)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var nav: NavHostController? = null
            scenario.onActivity { it.setContent { rememberNavController().also { c -> nav = c }.let { c -> NavGraph(c) {} } } }
            compose.waitForIdle()
            // Signed in once the graph stands on the login screen, which the restored session would leave at once.
            runBlocking { TestBackend.signIn(email).let { (access, refresh) -> TokenManager(app.tokenDataStore).saveTokens(access, refresh) } }
            scenario.onActivity { nav!!.navigate("setup") }
            compose.waitUntil(10_000) { shows("Unlock credentials") }
            then()
        }
    }

    @Test
    fun aGatewayIsAddedWithCredentialsEnteredAfterTheBiometricUnlockThenTheMerchantLogsOut() = openSetup("setup-screen@example.com", enrolled = true) {
        compose.onNodeWithText("Unlock credentials", substring = true).performScrollTo().performClick()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        compose.waitUntil(5_000) { shows("Credentials unlocked for this session.") }

        compose.onNodeWithText("Add gateway").performScrollTo().performClick()
        compose.onNodeWithText("Credentials (JSON)").performScrollTo().performTextClearance()
        compose.onNodeWithText("Credentials (JSON)").performTextInput("""{"secret_key":"sk_test_1"}""")
        compose.onNodeWithText("Add gateway").performScrollTo().performClick()
        compose.waitUntil(10_000) { shows("Gateway connected") && shows("Show credentials") }

        compose.onNodeWithText("Show credentials").performScrollTo().performClick()
        compose.waitUntil(5_000) { shows("secret_key: sk_test_1") }

        compose.onNodeWithText("Logout").performScrollTo().performClick()
        compose.waitUntil(10_000) { shows("Sign in with Google") }
        org.junit.Assert.assertNull(TokenManager(app.tokenDataStore).getAccessToken())
    }

    @Test
    fun withoutEnrolledBiometricsTheCredentialsStayLocked() = openSetup("setup-locked@example.com", enrolled = false) {
        compose.onNodeWithText("Unlock credentials", substring = true).performScrollTo().performClick()
        compose.waitUntil(5_000) { shows("credentials stay view-only") }
        compose.onNodeWithText("Add gateway").performScrollTo().performClick()
        compose.onNodeWithText("Credentials (JSON)").performScrollTo().assertIsNotEnabled()
    }
}

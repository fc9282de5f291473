package me.torrilix.merchant.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import me.torrilix.merchant.MainActivity
import me.torrilix.merchant.TestBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun count(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun theAppStartsToTheLoginScreen() {
        TestBackend.stub
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { count("Google") > 0 }
        }
    }

    @Test
    fun anUpdateLinkOpensTheUpdateScreen() {
        TestBackend.stub
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("torrilix://update"), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.waitUntil(10_000) { count("Versión instalada") > 0 }
        }
    }
}

package me.torrilix.merchant.feature.update

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import me.torrilix.merchant.MainActivity
import me.torrilix.merchant.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateScreenTest {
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

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theCheckFindsTheReleaseATamperedDownloadIsRefusedAndAVerifiedOneGoesToTheInstaller() {
        val stub = TestBackend.stub
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("torrilix://update"), app, MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use { scenario ->
            compose.waitUntil(10_000) { shows("Nueva versión") }

            stub.servedApk = stub.apkBytes + 0
            try {
                compose.onNodeWithText("Descargar").performClick()
                compose.waitUntil(10_000) { shows("SHA-256 no coincide") }
            } finally {
                stub.servedApk = null
            }

            compose.onNodeWithText("Descargar").performClick()
            compose.waitUntil(10_000) { shows("Instalar") }
            var installer: Intent? = null
            scenario.onActivity { installer = shadowOf(it).nextStartedActivity }
            assertEquals("application/vnd.android.package-archive", installer!!.type)
        }
    }
}

/*
 * Three journeys, each opening a section from More through openFromMore and checking the result.
 * The checks use the screen, the activity's started intents, or the stored records.
 */
package me.torrilix.merchant.feature.settings

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import me.torrilix.merchant.Journey
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From More: the subscription's web checkout, scheduled and Sheets exports, and the agent's switches. */
@RunWith(RobolectricTestRunner::class)
class SettingsJourneyTest : Journey() {
    /**
     * Waits at each step, since each label appears only after the previous navigation.
     */
    private fun openFromMore(section: String, shown: String) {
        until { shows("Más") }
        tap("Más")
        until { shows(section) }
        tap(section)
        until { shows(shown) }
    }

    @Test
    fun theCheckoutOpensInTheBrowserAndThePlanStaysUnpaid() {
        signedIn("owner@example.com")
        start { scenario ->
            openFromMore("Suscripción", "Sin suscripción activa")
            tap("Suscribirse en la web")
            var browser: Intent? = null
            // nextStartedActivity hands out each started intent once, so it is read inside
            // onActivity on every poll until the browser intent appears.
            until { scenario.onActivity { browser = shadowOf(it).nextStartedActivity }; browser != null }
            assertEquals(Intent.ACTION_VIEW, browser!!.action)
            // The intent's URL is fetched with a plain OkHttpClient to check that the checkout
            // page answers 200.
            val page = OkHttpClient().newCall(Request.Builder().url(browser!!.dataString!!).build()).execute()
            assertEquals(200, page.code)
            // Opening the checkout leaves plan_active false, and the screen still shows no
            // subscription.
            assertEquals(false, account()["plan_active"])
            until { shows("Sin suscripción activa") }
        }
    }

    @Test
    fun aScheduleIsSavedAndTheSheetsExportAsksForTheConnection() {
        signedIn("owner@example.com")
        start {
            openFromMore("Exportaciones", "Programar")
            tap("xlsx")
            // Format and frequency are chosen before Programar, and the wait needs both in one
            // export_jobs record.
            tap("monthly")
            tap("Programar")
            until { records("export_jobs").any { it["format"] == "xlsx" && it["frequency"] == "monthly" } }
            tap("Exportar a Sheets")
            until { shows("Conecta Google Sheets primero") }
        }
    }

    @Test
    fun anAgentSwitchIsSavedOnThePage() {
        signedIn("owner@example.com")
        // The switches are saved in the page's config.
        @Suppress("UNCHECKED_CAST")
        fun magicHelper() = (records("pages").first { it["id"] == "p_bakery" }["config"] as Map<String, Any?>)["magic_helper_enabled"]
        // Read before the activity starts, so any later different value means the switch was
        // saved.
        val before = magicHelper()
        start {
            openFromMore("Agente IA", "Asistente mágico silencioso")
            // Waits until the page is shown by its name rather than its id before touching a
            // switch.
            until { shows("Sunrise Bakery") && !shows("p_bakery") }
            // Clicks the first toggleable node; the wait below confirms that it changed
            // magic_helper_enabled.
            compose.onAllNodes(isToggleable()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            until { magicHelper() != before }
        }
    }
}

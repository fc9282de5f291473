package me.torrilix.merchant.feature.calls

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import me.torrilix.merchant.Journey
import me.torrilix.merchant.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** The call list from the shell's first tab: search, page filter, paging, a call's detail with its voicemail player, and the exports. */
@RunWith(RobolectricTestRunner::class)
class CallsJourneyTest : Journey() {
    @Test
    fun theListIsSearchedAndFilteredByPageAndACallOpensWithItsTranscript() {
        signedIn("owner@example.com")
        start {
            until { shows("Carla Client") && shows("Bruno Buyer") }
            type("Search name or phone", "Bruno")
            until { shows("Bruno Buyer") && !shows("Carla Client") }
            type("Bruno", "")
            tap("Sunrise Bakery")
            until { shows("Carla Client") && !shows("Bruno Buyer") }
            tap("Carla Client")
            until { shows("Asked for a cheesecake for Saturday.") && shows("Do you have cheesecake for Saturday?") }
        }
    }

    @Test
    fun callsGoAsCsvToTheShareSheetAndAsXlsxToTheSaveDialog() {
        signedIn("owner@example.com")
        start { scenario ->
            until { shows("Carla Client") }
            tap("Export calls")
            until { shows("CSV") }
            tap("CSV")
            var chooser: Intent? = null
            until { scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }; chooser != null }
            val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            val csv = app.contentResolver.openInputStream(shared.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.reader().readText()
            assertTrue(csv.contains("Carla Client") && csv.contains("Bruno Buyer"))

            until { shows("Export calls") }
            tap("Export calls")
            until { shows("Spreadsheet (.xlsx)") }
            tap("Spreadsheet (.xlsx)")
            var save: ShadowActivity.IntentForResult? = null
            // The share sheet's chooser was started before; the save dialog is the next one.
            until { scenario.onActivity { save = shadowOf(it).nextStartedActivityForResult }; save?.intent?.action == Intent.ACTION_CREATE_DOCUMENT }
            // The user picks where it goes; the app writes the workbook there.
            val target = File(app.cacheDir, "picked.xlsx")
            scenario.onActivity { shadowOf(it).receiveResult(save!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(target))) }
            until { target.length() > 0 }
            assertEquals("PK", String(target.readBytes().copyOf(2)))
        }
    }

    @Test
    fun theListFetchesItsNextPageWhenScrolledToItsEnd() {
        signedIn("paging@example.com")
        // Seventy calls, newest first: more than the pager's first load of sixty.
        account("paging@example.com")["calls"] = MutableList(70) { i ->
            linkedMapOf<String, Any?>("id" to "pc_$i", "caller_name" to "Caller %02d".format(i + 1), "caller_phone" to "+1555000%04d".format(i),
                "created_at" to java.time.Instant.parse("2026-12-01T00:00:00Z").minusSeconds(60L * i).toString(), "status" to "completed")
        }
        start {
            until { shows("Caller 01") }
            // The list scrolled to the sixtieth row, the last of the first load; the next page follows it.
            val list = compose.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasTestTag("call_row"))).onFirst()
            until {
                list.performSemanticsAction(SemanticsActions.ScrollToIndex) { it(59) }
                shows("Caller 70")
            }
        }
    }

    @Test
    fun aVoicemailLeftOnACallIsLoadedIntoItsPlayer() {
        signedIn("owner@example.com")
        TestBackend.leaveVoicemail("call_1", tokens.getAccessToken()!!)
        start {
            until { shows("Carla Client") }
            tap("Carla Client")
            until { shows("Mensaje de voz") }
            // The player has fetched the recording through the app's client and read its length.
            until { shows("0:00 / 0:02") }
            tap("Reproducir")
            until { shows("Pausar") }
            assertTrue(!shows("No se pudo reproducir el audio."))
        }
    }
}

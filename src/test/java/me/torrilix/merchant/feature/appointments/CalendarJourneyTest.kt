/*
 * Drives the calendar screen from the account hub. Before the app starts, the stub's booking for
 * call_1 is removed so that the rebuild has something to recreate. The test then steps month by
 * month to a fixed target month, checking the header after each tap, regenerates the feed link and
 * checks it on screen and on the clipboard, and finally rebuilds the missing booking.
 */
package me.torrilix.merchant.feature.appointments

import android.content.ClipboardManager
import java.time.YearMonth
import me.torrilix.merchant.Journey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calendar from the account hub: months browsed, the feed link regenerated and copied, a lost booking rebuilt. */
@RunWith(RobolectricTestRunner::class)
class CalendarJourneyTest : Journey() {
    @Test
    fun theMonthIsBrowsedTheFeedRegeneratedAndCopiedAndALostBookingRebuilt() {
        signedIn("owner@example.com")
        // The booking that call_1 made is lost from the list.
        @Suppress("UNCHECKED_CAST")
        (account()["appointments"] as MutableList<Map<String, Any?>>).removeIf { it["call_id"] == "call_1" }
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Calendario") }
            tap("Calendario")
            // The header must show the current month, in the same format as formatMonthYear,
            // before any browsing starts.
            until { shows("Regenerar enlace") && shows(formatMonthYear(YearMonth.now().year, YearMonth.now().monthValue)) }
            var shown = YearMonth.now().plusMonths(1)
            tap("Mes siguiente")
            until { shows(formatMonthYear(shown.year, shown.monthValue)) }
            // Walks one month at a time toward the target, choosing the direction by comparing
            // YearMonth values. For example, starting at 2027-02 it taps back twice: 2027-01, then
            // 2026-12.
            val target = YearMonth.of(2026, 12)
            while (shown != target) {
                val back = shown > target
                tap(if (back) "Mes anterior" else "Mes siguiente")
                shown = if (back) shown.minusMonths(1) else shown.plusMonths(1)
                until { shows(formatMonthYear(shown.year, shown.monthValue)) }
            }

            val before = (account()["calendar_feed"] as Map<*, *>)["url"] as String
            until { shows(before) }
            tap("Regenerar enlace")
            until { shows("Enlace regenerado") }
            val feed = (account()["calendar_feed"] as Map<*, *>)["url"] as String
            // The new URL has to replace the old one on screen before copying, so the clipboard is
            // checked against the regenerated link.
            until { shows(feed) && !shows(before) }
            tap("Copiar enlace")
            assertEquals(feed, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())

            tap("Reconstruir citas")
            until { shows("1 creadas") }
            // The rebuild recreates exactly one booking for call_1, and its source is marked as
            // backfill.
            assertEquals(listOf("backfill"), records("appointments").filter { it["call_id"] == "call_1" }.map { it["source"] })
            // Tapping day 11 of the shown month lists the booking named Follow-up.
            tap("11")
            until { shows("Follow-up") }
        }
    }
}

/*
 * Walks the dialer and callback screens through the UI against `TestBackend`. A dialer call to
 * `call_2` leaves a callback record, which is then rung back from the Devoluciones queue and
 * dismissed.
 */
package me.torrilix.merchant.feature.calls

import me.torrilix.merchant.Journey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dialer ringing a customer, and that callback rung back from the queue and marked done. */
@RunWith(RobolectricTestRunner::class)
class CallbackJourneyTest : Journey() {
    @Test
    fun theDialerRingsACustomerAndTheQueuedCallbackIsRungBackAndCompleted() {
        signedIn("owner@example.com")
        start { scenario ->
            until { shows("Más") }
            tap("Más")
            until { shows("Marcador") }
            tap("Marcador")
            until { shows("Outbound Dialer") }
            type("Call ID", "call_2")
            tap("Call Customer")
            until { shows("Customer offline") }
            // The record is held and checked again at the end, so the final wait sees the status
            // later set on this same record.
            val requested = records("callbacks").single { it["call_id"] == "call_2" }

            // Back returns to the More menu, where Devoluciones is opened.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            until { shows("Devoluciones") }
            tap("Devoluciones")
            until { shows("Bruno Buyer") }
            tap("Call back")
            until { shows("Ringing your phone...") }
            tap("Dismiss")
            until { requested["status"] == "completed" }
        }
    }
}

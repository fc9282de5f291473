/*
 * Drives bookings through the Citas tab of the running app and checks the backend's appointment
 * and SMS outbox records after each action. openBooking opens a booking's detail by name. One
 * journey retries a pending booking's sync, confirms it and marks its queued SMS sent. The other
 * proposes a new date and time for a confirmed booking, cancels it and dismisses the SMS that the
 * cancellation queued.
 */
package me.torrilix.merchant.feature.appointments

import me.torrilix.merchant.Journey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bookings from the Citas tab: confirmed after a sync retry, an edit proposed, cancelled, and the SMS they queue. */
@RunWith(RobolectricTestRunner::class)
class AppointmentsJourneyTest : Journey() {
    /**
     * Both helpers read the backend's stored records and fail if no record matches.
     */
    private fun appointment(id: String) = records("appointments").first { it["id"] == id }
    private fun sms(appointmentId: String) = records("sms_outbox").first { it["appointment_id"] == appointmentId }

    private fun openBooking(name: String) {
        until { shows("Citas") }
        tap("Citas")
        until { shows(name) }
        // The name is matched as a substring, since the list row shows more than the name. The
        // wait on "Cancelar cita" confirms the detail screen is open.
        tap(name, substring = true)
        until { shows("Cancelar cita") }
    }

    @Test
    fun aPendingBookingIsSyncedAndConfirmedAndItsSmsMarkedSent() {
        signedIn("owner@example.com")
        start { scenario ->
            openBooking("Carla Client")
            tap("Retry sync")
            // The sync counts as done only once the backend marks it synced and the retry button
            // is gone from the screen.
            until { appointment("ap_1")["sync_status"] == "synced" && !shows("Retry sync") }
            tap("Confirm")
            until { appointment("ap_1")["status"] == "confirmed" }

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Back on the list, and with the detail's cancel button gone, the SMS entry can be
            // tapped.
            until { shows("SMS") && !shows("Cancelar cita") }
            tap("SMS")
            until { shows("Marcar enviado") }
            tap("Marcar enviado")
            until { sms("ap_1")["status"] == "sent" }
        }
    }

    @Test
    fun aConfirmedBookingGetsAnEditProposedThenIsCancelledAndItsSmsDismissed() {
        signedIn("owner@example.com")
        start { scenario ->
            openBooking("Bruno Buyer")
            type("Fecha (AAAA-MM-DD)", "2026-12-23")
            type("Hora (HH:MM)", "09:30")
            tap("Enviar propuesta")
            // The proposal is stored as pending_changes on the booking, not applied to it
            // directly.
            until { appointment("ap_2")["pending_changes"] != null }
            tap("Cancelar cita")
            until { shows("Sí, cancelar") }
            tap("Sí, cancelar")
            // The cancelled booking leaves for the list, or shows its new status until the user goes back.
            until { appointment("ap_2")["status"] == "cancelled" && (shows("Cancelled") || shows("SMS") && !shows("Sí, cancelar")) }
            // Goes back only if the screen still shows the detail, because the cancellation may
            // already have returned to the list.
            if (!shows("SMS")) scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            until { shows("SMS") && !shows("Sí, cancelar") }
            tap("SMS")
            // The cancellation queued an SMS whose text mentions the cancelled booking.
            until { shows("was cancelled") }
            tap("Descartar")
            until { records("sms_outbox").any { it["appointment_id"] == "ap_2" && it["status"] == "dismissed" } }
        }
    }
}

/*
 * Drives two booking outcomes in the running app: pending ap_1 is rejected from its detail screen,
 * then past booking ap_3 is marked as attended through the attendance question on its screen. Both
 * results are checked in the backend's appointment records.
 */
package me.torrilix.merchant.feature.appointments

import me.torrilix.merchant.Journey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A pending booking rejected, and a past one marked attended (a JVM apart from the other booking journeys). */
@RunWith(RobolectricTestRunner::class)
class BookingOutcomeJourneyTest : Journey() {
    private fun appointment(id: String) = records("appointments").first { it["id"] == id }

    @Test
    fun aPendingBookingIsRejectedAndAPastOneMarkedAttended() {
        signedIn("owner@example.com")
        start { scenario ->
            until { shows("Citas") }
            tap("Citas")
            until { shows("Carla Client") }
            tap("Carla Client", substring = true)
            until { shows("Reject") }
            tap("Reject")
            until { appointment("ap_1")["status"] == "rejected" }

            // Waiting for "Reject" to go keeps the next tap from landing on the detail screen
            // being closed.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            until { shows("Dana Diner") && !shows("Reject") }
            tap("Dana Diner", substring = true)
            until { shows("¿El cliente asistió a esta cita?") }
            tap("Attended")
            // Tapping "Attended" stores the outcome "showed" on the booking.
            until { appointment("ap_3")["outcome"] == "showed" }
        }
    }
}

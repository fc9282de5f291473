package me.torrilix.merchant.feature.customer

import me.torrilix.merchant.Journey
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.signin.StubSignIn

/** The customer portal from the login screen: Google sign-in, home with the customer's calls and voicemails, an appointment confirmed, moved and cancelled, and sign-out. */
@RunWith(RobolectricTestRunner::class)
class CustomerJourneyTest : Journey() {
    private fun appointment(id: String) = records("appointments").first { it["id"] == id }

    @Test
    fun aCustomerSignsInSeesTheCallsConfirmsProposesAndCancelsAnAppointmentAndSignsOut() {
        // The garage leaves a voicemail on Bruno's call.
        TestBackend.leaveVoicemail("call_2", TestBackend.signIn("owner@example.com").first)
        StubSignIn.email = "bruno@example.com"
        start {
            until { shows("Customer entry") }
            tap("Customer entry")
            until { shows("My appointments") && !shows("Customer entry") }
            tap("Sign in with Google")
            until { shows("Quick Fix Garage") && shows("Wants an oil change quote.") && shows("2 s") }
            tap("Quick Fix Garage")
            until { shows("Confirm attendance") }
            tap("Confirm attendance")
            until { appointment("ap_2")["customer_confirmed"] == true && shows("Send request") }

            type("New date (YYYY-MM-DD)", "2026-12-23")
            type("New time (HH:MM)", "09:30")
            tap("Send request")
            until { appointment("ap_2")["customer_proposal"] != null && shows("Cancel appointment") }

            tap("Cancel appointment")
            until { shows("Yes, cancel it") }
            tap("Yes, cancel it")
            until { appointment("ap_2")["status"] == "cancelled" }

            tap("← My appointments")
            tap("Sign out")
            until { shows("Sign in with the Google account") && !shows("Upcoming appointments") && !shows("Loading your things") }
            // The portal cookie is gone, so the sign-in screen does not send the customer home again.
            assertNull(Net(app).cookieJar.getSessionToken())
        }
    }
}

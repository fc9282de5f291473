package me.torrilix.merchant.feature.customer

import java.util.Base64
import me.torrilix.merchant.Journey
import me.torrilix.merchant.Net
import me.torrilix.merchant.TestBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        val wav = TestBackend.stub.wav(440.0, seconds = 2.0)
        val body = """{"audio_base64":"${Base64.getEncoder().encodeToString(wav)}","mime_type":"audio/wav","duration_seconds":2}"""
        OkHttpClient().newCall(Request.Builder().url("${TestBackend.stub.origin}/api/calls/call_2/voicemail")
            .header("Authorization", "Bearer ${TestBackend.signIn("owner@example.com").first}")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { assertTrue(it.isSuccessful) }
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

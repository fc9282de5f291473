package me.torrilix.merchant.feature.calls

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import me.torrilix.merchant.Journey
import me.torrilix.merchant.TestBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The owner bridge from More: a ring answered with ICE exchanged and hung up, another declined, and a page's phone saved. */
@RunWith(RobolectricTestRunner::class)
class BridgeJourneyTest : Journey() {
    private val offer = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=sendrecv\r\n"

    @Test
    fun ringsAreAnsweredAndDeclinedAndAPagesPhoneIsSaved() {
        signedIn("owner@example.com")
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Puente del dueño") }
            tap("Puente del dueño")
            until { shows("Sin llamadas entrantes") && shows("Sunrise Bakery") }

            val first = TestBackend.stub.ring("p_bakery", offer)
            until { shows("Llamada entrante") }
            tap("Contestar")
            until { TestBackend.stub.bridgeSession(first)!!["state"] == "answered" && TestBackend.stub.ownerIce(first).isNotEmpty() }
            TestBackend.stub.callerIce(first, """{"candidate":"candidate:2 1 udp 1 10.0.0.2 6000 typ host","sdpMid":"0","sdpMLineIndex":0}""")
            until { shows("Llamada en curso") && shows("CONNECTED") }
            tap("Colgar")
            until { TestBackend.stub.bridgeSession(first)!!["state"] == "ended" }

            val second = TestBackend.stub.ring("p_bakery", offer)
            until { shows("Rechazar") }
            tap("Rechazar")
            until { TestBackend.stub.bridgeSession(second)!!["state"] == "declined" }

            type("Teléfono del dueño", "+15550009999")
            tap("Guardar")
            until { (records("pages").first { it["id"] == "p_bakery" }["config"] as Map<*, *>)["owner_bridge_phone"] == "+15550009999" }
            // Read back from the page's config: the bridge is on and the saved phone is the page's, so there is nothing left to save.
            until { compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasText("Guardar") and isEnabled()).fetchSemanticsNodes().isEmpty() }
        }
    }
}

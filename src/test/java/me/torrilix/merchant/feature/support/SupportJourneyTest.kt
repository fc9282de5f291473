package me.torrilix.merchant.feature.support

import me.torrilix.merchant.Journey
import me.torrilix.merchant.TestBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Support from More: the tickets listed, one created and closed. */
@RunWith(RobolectricTestRunner::class)
class SupportJourneyTest : Journey() {
    @Suppress("UNCHECKED_CAST")
    private fun ticket(subject: String) =
        (TestBackend.stub.accounts.first { it["email"] == "owner@example.com" }["tickets"] as List<Map<String, Any?>>).firstOrNull { it["subject"] == subject }

    @Test
    fun aTicketIsCreatedAndClosed() {
        signedIn("owner@example.com")
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Soporte") }
            tap("Soporte")
            until { shows("Calls drop after a minute") }
            tap("Nuevo ticket")
            until { shows("Asunto") }
            type("Asunto", "Export button missing")
            type("Descripción", "The export icon is gone from the calls list.")
            tap("Enviar")
            until { ticket("Export button missing") != null && shows("mensaje inicial") }

            tap("Cerrado")
            until { ticket("Export button missing")!!["status"] == "closed" }
        }
    }
}

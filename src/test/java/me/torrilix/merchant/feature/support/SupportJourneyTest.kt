package me.torrilix.merchant.feature.support

import me.torrilix.merchant.Journey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Support from More: the tickets listed, one created, replied to and closed. */
@RunWith(RobolectricTestRunner::class)
class SupportJourneyTest : Journey() {
    private fun ticket(subject: String) = records("tickets").firstOrNull { it["subject"] == subject }

    @Test
    fun aTicketIsCreatedRepliedToAndClosed() {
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
            // The ticket opens once the form has left the screen.
            until { ticket("Export button missing") != null && shows("mensaje inicial") && !shows("Asunto") }

            type("Escribe tu mensaje", "Any news?")
            tap("Enviar")
            @Suppress("UNCHECKED_CAST")
            until { (ticket("Export button missing")!!["messages"] as List<Map<String, Any?>>).any { it["body"] == "Any news?" } }
            tap("Cerrado")
            until { ticket("Export button missing")!!["status"] == "closed" }
        }
    }
}

/*
 * Walks from More to Sales as the owner, saves a webhook secret and opens a purchase, waiting on
 * screen text and the stored account.
 */
package me.torrilix.merchant.feature.sales

import me.torrilix.merchant.Journey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sales from More: the webhook secret saved, and a purchase opened with its customer. */
@RunWith(RobolectricTestRunner::class)
class SalesJourneyTest : Journey() {
    @Test
    fun theWebhookSecretIsSavedAndAPurchaseOpens() {
        signedIn("owner@example.com")
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Ventas") }
            tap("Ventas")
            until { shows("Cheesecake") }
            type("Pega el secreto nuevo", "whsec_journey_1")
            tap("Guardar secreto")
            // The secret is confirmed in the stored account, not only on screen.
            until { account()["webhook_secret"] == "whsec_journey_1" }
            tap("Cheesecake", substring = true)
            until { shows("Cliente") && shows("Carla Client") }
        }
    }
}

/*
 * Drives the Infrastructure screen as the owner and checks each step against the stored account.
 * cloudflare() and gemini() read the stored connection maps and return null when nothing is
 * connected. Each until waits for the screen and that stored state to agree before the next tap.
 */
package me.torrilix.merchant.feature.infra

import me.torrilix.merchant.Journey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Infrastructure from More: a Cloudflare token and a provider key, each connected, verified and disconnected. */
@RunWith(RobolectricTestRunner::class)
class InfraJourneyTest : Journey() {
    /**
     * Casts the account's cloudflare entry; it is null once the token is disconnected.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cloudflare() = account()["cloudflare"] as Map<String, Any?>?
    @Suppress("UNCHECKED_CAST")
    private fun gemini() = (account()["infra_keys"] as Map<String, Any?>?)?.get("gemini") as Map<String, Any?>?

    @Test
    fun cloudflareAndAProviderKeyAreConnectedVerifiedAndDisconnected() {
        signedIn("owner@example.com")
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Infraestructura") }
            tap("Infraestructura")
            until { shows("Conectar o cambiar el token") }

            tap("Conectar o cambiar el token")
            until { shows("Token de API") }
            type("Token de API", "cf_zone.dns.workers_secret123")
            tap("Guardar")
            until { cloudflare() != null && shows("Verificar") }
            // The probe is captured before Verificar; the wait uses !== so it ends when the value
            // read back is a different object from this one.
            val connectedProbe = cloudflare()!!["last_probe"]
            tap("Verificar")
            until { cloudflare()!!["last_probe"] !== connectedProbe }
            tap("Desconectar")
            until { cloudflare() == null && !shows("Verificar") }

            // The provider key is typed straight into the API Key field, with no dialog opened
            // first.
            type("API Key", "gk_0123456789abcdefghij")
            tap("Conectar")
            until { gemini() != null && shows("Verificar") }
            val keyProbe = gemini()!!["last_probe"]
            tap("Verificar")
            until { gemini()!!["last_probe"] !== keyProbe }
            tap("Desconectar")
            // Unlike the token, disconnecting the key asks for confirmation first.
            until { shows("Confirmar") }
            tap("Confirmar")
            until { gemini() == null }
        }
    }
}

/*
 * Drives the running app through the account hub under "Más" as a signed-in owner, checking both
 * the screens and the backend records they change. One journey adds a payment gateway, confirms
 * the saved credentials, then returns to the hub to list the transactions. The other opens the
 * account details, settings and security screens in turn and signs out from the last. Each step
 * waits for the screen it needs before it taps, and every back press is followed by a wait until
 * the previous screen's text is gone.
 */
package me.torrilix.merchant.feature.account

import me.torrilix.merchant.Journey
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the account hub: the gateways listed and one added, and the transactions. */
@RunWith(RobolectricTestRunner::class)
class AccountJourneyTest : Journey() {
    @Test
    fun aGatewayIsAddedAndTheTransactionsAreListed() {
        signedIn("owner@example.com")
        start { scenario ->
            until { shows("Más") }
            tap("Más")
            until { shows("Pasarelas de pago") }
            tap("Pasarelas de pago")
            until { shows("EUR · orden 0 · activa") }
            tap("Añadir pasarela")
            until { shows("Monedas") }
            type("Credenciales (clave=valor por línea)", "secret_key=sk_test_2")
            type("Monedas", "EUR")
            tap("Guardar")
            // The credentials field takes key=value lines; the wait ends only once the stored
            // gateway holds them as a map with that secret_key.
            until { records("gateways").any { (it["credentials"] as? Map<*, *>)?.get("secret_key") == "sk_test_2" } }

            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Waiting for "Añadir pasarela" to disappear as well ensures the hub is really showing
            // again, not the gateways screen still on its way out.
            until { shows("Transacciones") && !shows("Añadir pasarela") }
            tap("Transacciones")
            // A stub transaction must appear with both its formatted amount and its status.
            until { shows("22.00 EUR") && shows("succeeded") }
        }
    }

    @Test
    fun theDetailsSettingsAndSecurityOpenFromTheHub() {
        signedIn("owner@example.com")
        start { scenario ->
            until { shows("Más") }
            tap("Más")
            until { shows("Datos de la cuenta") }
            tap("Datos de la cuenta")
            until { shows("Olga Owner") && shows("Sin plan activo") }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Waiting for the details text to leave keeps the next tap from landing on the screen
            // being closed.
            until { !shows("Sin plan activo") }
            tap("Ajustes de la cuenta")
            until { shows("Facturación configurada") }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            until { !shows("Facturación configurada") }
            tap("Seguridad")
            until { shows("La sesión de esta app") && !shows("Pasarelas de pago") }
            tap("Cerrar sesión")
            // Signing out ends on the sign-in screen, and the stored access token must be cleared.
            until { shows("Sign in with Google") }
            org.junit.Assert.assertNull(tokens.getAccessToken())
        }
    }
}

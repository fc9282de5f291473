/*
 * Goes from More to Ajustes for a new account and unlocks credentials through the biometric
 * prompt. It then adds a gateway, reveals its credentials and logs out, checking the stored
 * gateways and the token store.
 */
package me.torrilix.merchant.feature.setup

import android.hardware.biometrics.BiometricManager
import me.torrilix.merchant.Journey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** The setup screen from More: a gateway added behind the biometric unlock, then the merchant logs out. */
@RunWith(RobolectricTestRunner::class)
class SetupJourneyTest : Journey() {
    @Test
    fun aGatewayIsAddedBehindTheBiometricUnlockThenTheMerchantLogsOut() {
        // The shadow biometric manager reports that it can authenticate, which is set before
        // launch so the unlock can succeed.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        signedIn("setup@example.com")
        start {
            until { shows("Más") }
            tap("Más")
            until { shows("Ajustes") }
            tap("Ajustes")
            until { shows("Unlock credentials") }
            tap("Unlock credentials", substring = true)
            // Completes the prompt opened by the tap as a successful authentication.
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            until { shows("Credentials unlocked for this session.") }

            // The first tap on Add gateway opens the form; the same label submits it later.
            tap("Add gateway")
            until { shows("Credentials (JSON)") }
            // Tapping stripe and then paypal leaves paypal chosen, and only a paypal gateway is
            // stored.
            tap("stripe")
            tap("paypal")
            type("Credentials (JSON)", """{"secret_key":"sk_test_1"}""")
            tap("Add gateway")
            until { shows("Gateway connected") && shows("Show credentials") }
            assertEquals(listOf("paypal"), records("gateways", "setup@example.com").map { it["gateway_type"] })
            tap("Show credentials")
            until { shows("secret_key: sk_test_1") }

            tap("Logout")
            until { shows("Sign in with Google") }
            // Logout clears the stored access token as well as returning to the sign-in screen.
            assertNull(tokens.getAccessToken())
        }
    }
}

/*
 * Adapts BiometricPrompt callbacks to two lambdas: success calls onSuccess; errors and
 * unrecognized attempts call onError with a message.
 */
package me.torrilix.merchant.feature.setup

import android.hardware.biometrics.BiometricPrompt

class BiometricAuthCallback(
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // User cancellation is ignored, so dismissing the prompt shows no error.
        if (errorCode != BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) onError("Biometric error: $errString")
    }

    override fun onAuthenticationFailed() = onError("Biometric not recognized — try again.")
}

/*
 * Shows a biometric prompt that unlocks gateway credentials and reports the outcome through the
 * shared bioMessage and credentialsUnlocked states. If no biometrics are enrolled, or the device
 * is below API 28, it writes or sends a message and returns without showing any prompt. Otherwise
 * success goes to the ActivityActionLambda handler and errors go to the SetupStateUpdater handler.
 */
package me.torrilix.merchant.feature.setup

import android.hardware.biometrics.BiometricPrompt

import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import androidx.compose.runtime.MutableState
import me.torrilix.merchant.feature.activity.ActivityActionLambda

internal class BiometricUnlockRequest(
    private val biometricsEnrolled: Boolean,
    private val context: Context,
    private val bioMessage: MutableState<String?>,
    private val credentialsUnlocked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!biometricsEnrolled) {
            bioMessage.value = "No biometrics enrolled on this device — credentials stay view-only."
            return
        }
        val onSuccess = ActivityActionLambda(8, credentialsUnlocked, bioMessage)
        // The unchecked cast changes only the static type, so the updater gets the same bioMessage
        // state object that the early-return branch above writes to.
        val onError = @Suppress("UNCHECKED_CAST") SetupStateUpdater(bioMessage as MutableState<Any?>, 6)
        // android.hardware.biometrics.BiometricPrompt exists only from API 28.
        if (Build.VERSION.SDK_INT < 28) {
            onError("Biometric unlock needs Android 9 or newer — credentials stay view-only.")
            return
        }
        // The main executor runs both the Cancel button listener and the authentication callbacks.
        val executor = context.mainExecutor
        val prompt = BiometricPrompt.Builder(context)
            .setTitle("Unlock credentials")
            .setSubtitle("Confirm it's you")
            .setDescription("Gateway credentials stay view-only until you unlock them.")
            .setNegativeButton("Cancel", executor, NoOpDialogClickListener())
            .build()
        // The CancellationSignal is created inline and not kept, so nothing here can cancel the
        // prompt once it is showing.
        prompt.authenticate(
            CancellationSignal(),
            executor,
            BiometricAuthCallback(
                onSuccess = { onSuccess() },
                onError = onError,
            ),
        )
    }
}

/*
 * Turns each MobileAuthResult emitted by a flow into changes to the login screen's state. Both
 * outcomes first clear the web fallback notice. A Code result is handed, with all the shared
 * state, to handleMobileAuthCode. An Error result writes a message and returns phase to
 * ONBOARDING.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import me.torrilix.merchant.core.auth.MobileAuthResult

class LoginScreenMobileAuthCollector<T>(
    private val webFallbackNotice: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val mobileLoginDone: MutableState<Boolean>,
    private val mobileLoginId: MutableState<String>,
    private val pollJob: MutableState<Job?>,
    private val viewModel: LoginViewModel,
    private val onLoggedIn: () -> Unit,
    private val phase: MutableState<LoginPhase>,
    private val signInStep: MutableState<String>,
    private val error: MutableState<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked against T, so any emitted value that is not a MobileAuthResult
        // fails here with ClassCastException.
        val result = value as MobileAuthResult
        if (result is MobileAuthResult.Code) {
            setFlag(webFallbackNotice, false)
            handleMobileAuthCode(scope, mobileLoginDone, mobileLoginId, pollJob, viewModel, onLoggedIn, phase, signInStep, error, result.code)
        } else {
            // Only Code and Error are handled, and any other subtype throws
            // NoWhenBranchMatchedException.
            if (result !is MobileAuthResult.Error) {
                throw NoWhenBranchMatchedException()
            }
            setFlag(webFallbackNotice, false)
            // The result's error text is inserted exactly as received, between the parentheses of
            // the message.
            error.value = "Browser sign-in didn't finish (" + result.error + "). Please try again."
            phase.value = LoginPhase.ONBOARDING
        }
    }
}

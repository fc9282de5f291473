/*
 * Subscribes a LoginScreenMobileAuthCollector to the view model's mobile auth result flow, so that
 * each emitted result drives the login screen. run suspends for as long as the flow keeps
 * emitting. It returns only when the flow completes, and an exception thrown by the flow or the
 * collector propagates out of it.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LoginScreenPollMobileAuth(
    private val viewModel: LoginViewModel,
    private val webFallbackNotice: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val mobileLoginDone: MutableState<Boolean>,
    private val mobileLoginId: MutableState<String>,
    private val pollJob: MutableState<Job?>,
    private val onLoggedIn: () -> Unit,
    private val phase: MutableState<LoginPhase>,
    private val signInStep: MutableState<String>,
    private val error: MutableState<String>,
) {
    suspend fun run() {
        // The same MutableState instances are passed through unchanged, so writes made while
        // handling a result are seen by every composable that reads those states.
        viewModel.getMobileAuthResults()
            .collect(
                LoginScreenMobileAuthCollector(
                    webFallbackNotice,
                    scope,
                    mobileLoginDone,
                    mobileLoginId,
                    pollJob,
                    viewModel,
                    onLoggedIn,
                    phase,
                    signInStep,
                    error
                )
            )
    }
}

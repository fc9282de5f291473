/*
 * Suspends until the mobile sign-in for loginId resolves. Returned user data completes the login.
 * A null result while still in the browser phase becomes a timeout error and a return to
 * onboarding.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun mobilePollingFlow(
  viewModel: LoginViewModel,
  loginId: String,
  mobileLoginDone: MutableState<Boolean>,
  scope: CoroutineScope,
  mobileLoginId: MutableState<String?>,
  pollJob: MutableState<Job?>,
  onLoggedIn: () -> Unit,
  phase: MutableState<LoginPhase>,
  // Shows which step the wait is on.
  signInStep: MutableState<String>,
  error: MutableState<String?>,
) {
  val userData = viewModel.awaitMobileAuth(loginId)
  // The done flag is checked after the wait, so a login already marked finished is not completed a
  // second time.
  if (userData != null && !mobileLoginDone.value) {
    completeMobileLogin(scope, mobileLoginDone, mobileLoginId, pollJob, viewModel, onLoggedIn, phase, signInStep, error, userData)
  } else if (userData == null && !mobileLoginDone.value) {
    // The timeout message is shown only if the phase is still the browser one; any other phase is
    // left untouched.
    if (phase.value == LoginPhase.CUSTOMTABS) {
      error.value = "The browser sign-in timed out. Please try again."
      phase.value = LoginPhase.ONBOARDING
    }
  }
}

package me.torrilix.merchant.feature.auth

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds
import me.torrilix.merchant.core.auth.SignInConfigException
import me.torrilix.merchant.core.auth.SignInErrorClass
import me.torrilix.merchant.core.auth.SignInErrorClassifier

/**
 * Bounds the whole native attempt, credential retrieval and the code-exchange call included, so a
 * stalled provider ends in the timeout branch.
 */
private val SIGN_IN_TIMEOUT = 60.seconds

// ── Google Sign-In via Credential Manager ───────────────
/**
 * Entry point for Google authentication.
 *
 * Uses Android Credential Manager. Failures are mapped to user-facing
 * messages; unclassified credential failures fall back to the Custom Tab flow.
 */
suspend fun signInWithGoogleFlow(
  viewModel:               LoginViewModel,
  phase:                   MutableState<LoginPhase>,
  error:                   MutableState<String?>,
  /** Set to true when the native Google sign-in provider is misconfigured. */
  nativeSignInUnavailable: MutableState<Boolean>,
  // Shows which sign-in step is in progress during the wait.
  signInStep:           MutableState<String>,
  context:              Context,
  onLoggedIn:           () -> Unit,
  // Set when no Google account is available; the caller renders the
  // add-account dialog from it.
  showAddAccountDialog: MutableState<Boolean>,
  webFallbackNotice:    MutableState<Boolean>,
) {
  // Clear any error, flag or step text left by a previous attempt before this one starts.
  phase.value = LoginPhase.SIGNING_IN
  error.value = null
  nativeSignInUnavailable.value = false
  // Reset on every fresh attempt.
  signInStep.value    = ""

  // Catch order matters. TimeoutCancellationException is a CancellationException, so it must be
  // caught first or a timeout would be rethrown. CancellationException must come before Exception
  // or cancellation would be swallowed as a sign-in failure.
  try {
    // Hard timeout on the whole sign-in flow.
    withTimeout(SIGN_IN_TIMEOUT.inWholeMilliseconds) {
    // Acquire the Google credential and auth code, then exchange the code
    // with the backend.
    when (val step = runGoogleCredentialAndCode(AndroidCredentialManager(context))) {
      is AndroidCredentialManager.CredentialStep.NoCredential -> {
        // The user stays on ONBOARDING, and the caller shows the add-account dialog over it.
        Log.i("LoginScreen", "No Google credential available (NoCredentialException) — opening add-account dialog")
        viewModel.reportSignInFailure("no-credential", step.e)
        showAddAccountDialog.value = true
        phase.value = LoginPhase.ONBOARDING
      }       // show the dialog to add credentials

      is AndroidCredentialManager.CredentialStep.ConfigError -> {
        Log.e("LoginScreen", "Native sign-in unavailable (ApiException)")
        viewModel.reportSignInFailure("get-credential", step.e)
        // Only a configuration error disables native sign-in. The same message appears in three
        // branches; keep them in sync.
        nativeSignInUnavailable.value = true
        error.value = "Google sign-in isn't set up correctly for the app yet. We've been notified automatically — please use browser sign-in for now."
        phase.value = LoginPhase.ONBOARDING
      }

      is AndroidCredentialManager.CredentialStep.SystemCascade -> {
        // Non-configuration credential failures are not shown as errors; the Custom Tab flow takes
        // over.
        Log.w(
          "LoginScreen",
          "Native sign-in ended via ${step.e::class.java.name}: ${step.e.message} — falling back to Custom Tab flow",
        )
        // Surface the visible fallback notice.
        webFallbackNotice.value = true
        phase.value = LoginPhase.CUSTOMTABS
      }

      is AndroidCredentialManager.CredentialStep.CodeReady -> {
        // Exchanging the Google auth code with the backend.
        signInStep.value = "paso 2/4: canjeando código de Google"
        // The exchange result arrives through the callback. Success hands off to
        // completeGoogleLogin, and failure returns to ONBOARDING.
        viewModel.exchangeAndroidAuthCode(step.code) { result ->
          result.fold(
            onSuccess = { completeGoogleLogin(step.email, viewModel, onLoggedIn, phase, signInStep, error) },
            onFailure = { ex ->
              Log.e("LoginScreen", "Code exchange failed: ${ex.message}")
              viewModel.reportSignInFailure("exchange-code", ex)
              error.value = ex.message ?: "Sign-in failed"
              phase.value = LoginPhase.ONBOARDING
            },
          )
        }
      }
    }
    } // end withTimeout
  } catch (e: GetCredentialException) {
    // A GetCredentialException that escapes the step mapping is classified the same way:
    // ConfigError disables native sign-in, and anything else falls back to the browser.
    if (SignInErrorClassifier.classify(e) is SignInErrorClass.ConfigError) {
      viewModel.reportSignInFailure("get-credential", e)
      nativeSignInUnavailable.value = true
      error.value = "Google sign-in isn't set up correctly for the app yet. We've been notified automatically — please use browser sign-in for now."
      phase.value = LoginPhase.ONBOARDING
    } else {
      Log.w(
        "LoginScreen",
        "Native sign-in ended via ${GetCredentialException::class.java.name}: ${e.message} — falling back to Custom Tab flow",
      )
      webFallbackNotice.value = true
      phase.value = LoginPhase.CUSTOMTABS
    }
  } catch (e: TimeoutCancellationException) {
    Log.e("LoginScreen", "Sign-in timed out")
    viewModel.reportSignInFailure("timeout", e)
    error.value = "Sign-in timed out. Please try again."
    phase.value = LoginPhase.ONBOARDING
  } catch (e: CancellationException) {
    throw e // let structured concurrency unwind normally
  } catch (e: SignInConfigException) {
    Log.e("LoginScreen", "Native sign-in unavailable (provider configuration)")
    nativeSignInUnavailable.value = true
    error.value = "Google sign-in isn't set up correctly for the app yet. We've been notified automatically — please use browser sign-in for now."
    phase.value = LoginPhase.ONBOARDING
  } catch (e: CredentialReadException) {
    // Token or email missing from the credential.
    Log.e("LoginScreen", "Credential read failed: ${e.message}")
    // The exception carries its own step label for the failure report.
    viewModel.reportSignInFailure(e.reportStep, e)
    error.value = e.message ?: "Couldn't read the Google credential. Please try again."
    phase.value = LoginPhase.ONBOARDING
  } catch (e: Exception) {
    // Surface the exception class and message.
    Log.e("LoginScreen", "Sign-in failed: ${e.javaClass.name}: ${e.message}")
    // Catch-all. A null message is shown as "unknown error".
    viewModel.reportSignInFailure("unexpected", e)
    error.value = "Sign-in failed: ${e.message ?: "unknown error"}. Please try again."
    phase.value = LoginPhase.ONBOARDING
  }
}

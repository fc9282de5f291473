/*
 * Signs a customer in by getting a Google ID token through Credential Manager and passing it to
 * the view model for exchange. When the screen first appears, it skips ahead if the view model
 * reports an existing session. Tapping the button fetches a server client id, asks the activity
 * for a token with requestIdToken, then calls signInWithIdToken. The local busy and error state
 * decide whether the spinner or the button is shown. Each failure path clears busy, and success
 * leaves it set while onSignedIn navigates away.
 */
package me.torrilix.merchant.feature.customer

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

@Composable
fun CustomerSignInScreen(
    onSignedIn: () -> Unit,
    onBack: () -> Unit,
    viewModel: CustomerSignInViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Set at the tap and cleared on every failure, so the button cannot start a second request
    // while one is in flight.
    var busy by remember { mutableStateOf(false) }
    // Null hides the message row. It is reset at the start of each attempt so an old message never
    // sits beside a new spinner.
    var error by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so the check runs once per entry into composition rather than on each
    // recomposition.
    LaunchedEffect(Unit) { if (viewModel.isSignedIn()) onSignedIn() }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp).testTag("customer_signin"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("My appointments", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        Text(
            "Sign in with the Google account you used when you booked, called or left a voicemail — your appointments, calls and history live here.",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(24.dp))
        error?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall, modifier = Modifier.testTag("customer_signin_error"))
            Spacer(Modifier.height(12.dp))
        }

        if (busy) {
            CircularProgressIndicator()
            Spacer(Modifier.height(12.dp))
            Text("Signing you in…", style = MaterialTheme.typography.bodyMedium)
        } else {
            // Back stays clickable below this branch even while busy is true.
            Button(
                onClick = {
                    val activity = context as Activity
                    error = null
                    busy = true
                    scope.launch {
                        try {
                            // Fetched on every tap rather than cached. A null or blank id ends the
                            // attempt before any picker is shown.
                            val serverClientId = viewModel.fetchGoogleClientId()
                            if (serverClientId.isNullOrBlank()) {
                                error = "Couldn't reach the sign-in service. Please try again."; busy = false; return@launch
                            }
                            // Cancellation and anything the fallback request throws arrive here as
                            // exceptions and are handled by the catch blocks below.
                            val idToken = activity.requestIdToken(serverClientId)
                            if (idToken.isBlank()) { error = "Google sign-in didn't return a token. Please try again."; busy = false; return@launch }
                            // Both SignInResult subtypes are handled. Only Error clears busy, so
                            // on Ok the spinner stays until the caller leaves the screen.
                            when (val res = viewModel.signInWithIdToken(idToken)) {
                                is CustomerRepository.SignInResult.Ok -> onSignedIn()
                                is CustomerRepository.SignInResult.Error -> { error = res.message; busy = false }
                            }
                        } catch (e: GetCredentialCancellationException) {
                            // The user dismissed the picker: just re-enable the button.
                            busy = false
                        } catch (e: Exception) {
                            // Surface Credential Manager failures instead of leaving `busy` stuck.
                            error = "Sign-in failed: ${e.message ?: "unknown error"}. Please try again."; busy = false
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth().testTag("btn_customer_google_signin"),
            ) { Text("Sign in with Google") }
        }

        Spacer(Modifier.height(8.dp))
        TextButton(onClick = onBack, modifier = Modifier.testTag("btn_customer_back")) { Text("Back") }
    }
}

/** Requests a Google ID token, falling back to a second credential option when the first one yields none. */
private suspend fun Activity.requestIdToken(serverClientId: String): String {
    val credentialManager = CredentialManager.create(this)
    // The first request uses the Sign in with Google option. When it ends with no credential, a
    // credential error or an unparseable token, the function falls through to a second request.
    try {
        // Wrapped in withTimeout so a dialog that never returns can't leave the sign-in waiting forever.
        val option = GetSignInWithGoogleOption.Builder(serverClientId).build()
        val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
        // A timeout here is a TimeoutCancellationException, which none of the catches below match.
        // It goes straight to the caller's generic catch without trying the fallback.
        val response = withTimeout(60_000L) {
            credentialManager.getCredential(this@requestIdToken, request)
        }
        return GoogleIdTokenCredential.createFrom(response.credential.data).idToken
    } catch (e: GetCredentialCancellationException) {
        // Rethrown so a dismissed picker is not followed by a second prompt. The screen treats
        // this case silently.
        throw e
    } catch (e: NoCredentialException) {
        // NoCredentialException extends GetCredentialException, so this catch must stay before the
        // broader one or it would never be reached.
        Log.i("CustomerSignIn", "no credential via picker: ${NoCredentialException::class.java.name}")
    } catch (e: GetCredentialException) {
        Log.w("CustomerSignIn", "picker ended: ${e.javaClass.name}: ${e.message}")
    } catch (e: GoogleIdTokenParsingException) {
        Log.w("CustomerSignIn", "parse failed: ${e.message}")
    }
    // Reached only after one of the three logged failures. Nothing here is caught, so errors,
    // cancellation and a second timeout all go to the caller.
    val option = GetGoogleIdOption.Builder().setServerClientId(serverClientId).build()
    val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
    val credential = withTimeout(60_000L) {
        credentialManager.getCredential(this@requestIdToken, request).credential
    }
    // The token is returned as is. A blank value is rejected by the caller's isBlank check, not
    // here.
    return GoogleIdTokenCredential.createFrom(credential.data).idToken
}

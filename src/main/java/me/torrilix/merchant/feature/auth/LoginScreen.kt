/*
 * Drives merchant sign-in as a small state machine whose phase (RESTORING, ONBOARDING, SIGNING_IN,
 * CUSTOMTABS) lives in remembered Compose state and picks the view to draw. On first composition
 * it tries to restore a session. Failing that, the user starts on-device sign-in: Credential
 * Manager supplies a Google ID token, first from accounts already on the device and then from the
 * Sign in with Google sheet, and the view model exchanges it. A config-class failure switches to
 * the browser flow, which opens a Custom Tab tagged with a random nonce. That flow finishes when
 * either the poll coroutine or the redirect token stream yields a token; the completing flag lets
 * only the first such token through until the next browser attempt resets it.
 */
package me.torrilix.merchant.feature.auth

import androidx.hilt.navigation.compose.hiltViewModel
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.graphicsLayer
import androidx.credentials.Credential
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import me.torrilix.merchant.BuildConfig
import me.torrilix.merchant.R
import me.torrilix.merchant.core.auth.SignInConfigException
import me.torrilix.merchant.core.auth.SignInErrorClass
import me.torrilix.merchant.core.auth.SignInErrorClassifier
import me.torrilix.merchant.core.share.FrontFeatures
import me.torrilix.merchant.core.share.ShareKit

// Sign-in runs on-device through Credential Manager first; when that can't
// work, the user finishes in a browser Custom Tab instead.

private const val SIGN_IN_TIMEOUT_MS = 60000L
private const val TAG = "LoginScreen"

/**
 * onLoggedIn runs after a restored session or any successful exchange; onCancel is passed to the
 * onboarding view as the customer-entry action, not to the signing-in spinner.
 */
@Composable
fun LoginScreen(onLoggedIn: () -> Unit, onCancel: () -> Unit, model: LoginViewModel = hiltViewModel()) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Starts at RESTORING so the spinner shows until the restore effect below chooses between
    // onLoggedIn and ONBOARDING.
    var phase by remember { mutableStateOf(LoginPhase.RESTORING) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    var showAddAccountDialog by remember { mutableStateOf(false) }
    var signingInStatus by remember { mutableStateOf("") }
    // Only changes the wording of CustomTabLoginView: true when the browser was reached because
    // on-device sign-in failed.
    var customTabFallback by remember { mutableStateOf(false) }
    // Set only by the generic catch in requestAndExchange, and cleared again at the start of each
    // new on-device attempt.
    var showBrowserOption by remember { mutableStateOf(false) }
    // The poll coroutine of the current browser attempt; cancelled when a new attempt starts or a
    // token completes sign-in.
    var pollJob by remember { mutableStateOf<Job?>(null) }
    // Guard so that a token arriving from both the poll and the redirect stream is exchanged once.
    var completing by remember { mutableStateOf(false) }
    // Nonce of the live browser attempt. It is null after completion or cancel, which lets a
    // finishing poll tell whether it is still current.
    var customTabNonce by remember { mutableStateOf<String?>(null) }

    // Returns the raw Google ID token on success. Tries the accounts already
    // on the device first, then the Sign in with Google sheet; returns null
    // (and offers to add an account) when the device has no Google account.
    suspend fun requestGoogleIdToken(activity: Activity, serverClientId: String): String? {
        // A fresh CredentialManager is made from the activity on each call; both attempts below
        // share it.
        val credentialManager = CredentialManager.create(activity)
        try {
            // First attempt offers only GetGoogleIdOption with the server client ID, so only
            // accounts already on the device can answer.
            val googleIdOption = GetGoogleIdOption.Builder()
                .setServerClientId(serverClientId)
                .build()
            val request = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()
            val result = credentialManager.getCredential(activity, request)
            val idToken = parseGoogleCredential(result.credential)
            // A blank token is not returned; control drops out of this try and goes on to the
            // sheet attempt.
            if (idToken.isNotBlank()) return idToken
        } catch (e: GetCredentialCancellationException) {
            Log.w(TAG, "GetGoogleIdOption ended: ${e.javaClass.name}: ${e.message}")
            // Rethrown so requestAndExchange can send the user back to onboarding without an error
            // message.
            throw e
        } catch (e: NoCredentialException) {
            // No matching credential is not an error here; execution falls through to the Sign in
            // with Google sheet.
            Log.i(TAG, "GetGoogleIdOption: ${e.javaClass.name} \u2014 trying Sign in with Google sheet")
        } catch (e: GetCredentialException) {
            Log.e(TAG, "GetGoogleIdOption failed: ${e.javaClass.name}: ${e.message}")
            // A developer-side OAuth config fault can never succeed on retry.
            if (SignInErrorClassifier.classify(e) is SignInErrorClass.ConfigError) {
                model.reportSignInFailure("get-google-id", e)
                throw SignInConfigException()
            }
            // Any other credential failure becomes a CredentialReadException carrying a readable
            // message and the stage label "get-google-id".
            throw CredentialReadException(
                "Couldn't read the Google credential (${e.javaClass.simpleName}). Please try again.",
                "get-google-id",
            )
        }
        // Second attempt uses the Sign in with Google sheet, which lets the user pick or sign in
        // to an account.
        try {
            val signInOption = GetSignInWithGoogleOption.Builder(serverClientId).build()
            val request = GetCredentialRequest.Builder()
                .addCredentialOption(signInOption)
                .build()
            val result = credentialManager.getCredential(activity, request)
            val idToken = parseGoogleCredential(result.credential)
            if (idToken.isNotBlank()) return idToken
        } catch (e: GetCredentialCancellationException) {
            Log.w(TAG, "GetSignInWithGoogleOption ended: ${e.javaClass.name}: ${e.message}")
            throw e
        } catch (e: NoCredentialException) {
            Log.i(TAG, "GetSignInWithGoogleOption: ${e.javaClass.name} \u2014 no Google account on device")
        } catch (e: GetCredentialException) {
            Log.e(TAG, "GetSignInWithGoogleOption failed: ${e.javaClass.name}: ${e.message}")
            // Same split as the first attempt, reported under the stage label "signin-sheet".
            if (SignInErrorClassifier.classify(e) is SignInErrorClass.ConfigError) {
                model.reportSignInFailure("signin-sheet", e)
                throw SignInConfigException()
            }
            throw CredentialReadException(
                "Couldn't read the Google credential (${e.javaClass.simpleName}). Please try again.",
                "signin-sheet",
            )
        }
        // Reached only when both attempts produced no credential or a blank token. The flag raises
        // the add-account dialog, and null tells the caller to return to onboarding.
        showAddAccountDialog = true
        return null
    }

    // Runs one on-device attempt from the Google button or after the add-account screen returns,
    // and maps each outcome to a phase.
    suspend fun requestAndExchange() {
        // Without an Activity, Credential Manager cannot show its UI, so the call silently does
        // nothing.
        val activity = context as? Activity ?: return
        // Clears the previous attempt's error, browser button and status text before the spinner
        // shows.
        phase = LoginPhase.SIGNING_IN
        errorMessage = null
        showBrowserOption = false
        signingInStatus = ""
        try {
            // refreshSession supplies the server client ID. If it returns null, error() throws an
            // IllegalStateException with that text, which the generic catch shows along with the
            // browser option. A null token (no account) returns to onboarding while the dialog is
            // up.
            val idToken = requestGoogleIdToken(activity, model.refreshSession() ?: error("Google sign-in isn't available right now.")) ?: run {
                phase = LoginPhase.ONBOARDING
                return
            }
            // A failure in the exchange also lands in the generic catch, so onLoggedIn runs only
            // after a successful exchange.
            model.exchangeIdToken(idToken)
            onLoggedIn()
        } catch (e: SignInConfigException) {
            // The on-device flow can't work with this build; finish in the browser.
            customTabFallback = true
            // The fallback flag makes CustomTabLoginView explain that on-device sign-in did not
            // work.
            phase = LoginPhase.CUSTOMTABS
        } catch (e: GetCredentialCancellationException) {
            // The user dismissed the picker, so no message is shown.
            phase = LoginPhase.ONBOARDING
        } catch (e: Exception) {
            // The exception's message, or a default, appears in the onboarding banner, and the
            // browser button becomes available.
            errorMessage = e.message ?: "Sign-in failed"
            showBrowserOption = true
            phase = LoginPhase.ONBOARDING
        }
    }

    // Finishes sign-in with a token handed back by the browser flow; runs once.
    fun completeMobileLogin(token: String) {
        if (completing) return
        completing = true
        // Clearing the nonce before cancelling the poll means the poll's timeout branch can never
        // post a timeout error afterwards.
        customTabNonce = null
        pollJob?.cancel()
        pollJob = null
        // Shows the spinner with "Finishing sign-in…" while the model exchanges the token. On
        // failure the user returns to onboarding with the message.
        coroutineScope.launch {
            phase = LoginPhase.SIGNING_IN
            signingInStatus = "Finishing sign-in\u2026"
            try {
                model.exchangeAndroidAuthCode(token)
                onLoggedIn()
            } catch (e: Exception) {
                errorMessage = e.message ?: "Sign-in failed"
                phase = LoginPhase.ONBOARDING
            }
        }
    }

    // Each tap starts a new attempt: a fresh nonce, a reset completion guard and a replaced poll
    // job.
    fun openBrowserSignIn() {
        val nonce = UUID.randomUUID().toString()
        customTabNonce = nonce
        completing = false
        pollJob?.cancel()
        pollJob = coroutineScope.launch {
            // withTimeoutOrNull gives null after 60000 ms (one minute), and also if
            // pollBrowserLogin itself returns null.
            val token = withTimeoutOrNull(SIGN_IN_TIMEOUT_MS) { model.pollBrowserLogin(nonce) }
            if (token != null) {
                completeMobileLogin(token)
            } else if (customTabNonce == nonce) {
                customTabFallback = false
                errorMessage = "Browser sign-in timed out. Please try again."
                phase = LoginPhase.ONBOARDING
            }
        }
        // The tab opens after the poll is started. Its URL is built by the model from the same
        // nonce that the poll waits on.
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(model.browserLoginUrl(nonce)))
    }

    // Back from adding an account: try the on-device sign-in again.
    val addAccountLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        coroutineScope.launch { requestAndExchange() }
    }

    // Keyed on Unit, so the restore runs once while the screen stays in composition.
    LaunchedEffect(Unit) {
        if (model.restoreSession()) {
            onLoggedIn()
        } else {
            phase = LoginPhase.ONBOARDING
        }
    }

    // Exactly one view is drawn for the current phase; the add-account dialog below can sit on top
    // of any of them.
    when (phase) {
        LoginPhase.RESTORING -> RestoringView()
        LoginPhase.SIGNING_IN -> SigningInView(signingInStatus, onCancel = {
            phase = LoginPhase.ONBOARDING
        })
        LoginPhase.ONBOARDING -> OnboardingView(
            errorMessage = errorMessage,
            showBrowserOption = showBrowserOption,
            onBrowser = {
                customTabFallback = showBrowserOption
                phase = LoginPhase.CUSTOMTABS
            },
            onGoogle = { coroutineScope.launch { requestAndExchange() } },
            onCustomer = onCancel,
        )
        LoginPhase.CUSTOMTABS -> CustomTabLoginView(
            fallback = customTabFallback,
            onOpen = { openBrowserSignIn() },
            onCancel = {
                customTabFallback = false
                customTabNonce = null
                phase = LoginPhase.ONBOARDING
            },
        )
    }

    // Tokens delivered by the browser redirect finish the sign-in.
    LaunchedEffect(Unit) {
        // Collects redirect tokens for as long as the screen is composed, whatever the current
        // phase.
        model.browserLoginTokens.collect { token ->
            customTabFallback = false
            completeMobileLogin(token)
        }
    }

    // Raised only by requestGoogleIdToken when no Google account answered either request.
    if (showAddAccountDialog) {
        AlertDialog(
            onDismissRequest = { showAddAccountDialog = false },
            confirmButton = {
                TextButton({
                    showAddAccountDialog = false
                    errorMessage = null
                    // Opens the system add-account screen limited to the "com.google" account
                    // type; the result comes back through addAccountLauncher.
                    addAccountLauncher.launch(
                        Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google")),
                    )
                }) { Text("Add account") }
            },
            dismissButton = { TextButton({ showAddAccountDialog = false }) { Text("Not now") } },
            title = { Text("No Google account") },
            text = { Text("Add a Google account to this device, then try again.") },
        )
    }
}

/**
 * Reads the Google ID token from a Credential Manager credential. The
 * credential type is checked before the Bundle is parsed, so an unexpected
 * type surfaces as a [CredentialReadException] too.
 */
@Throws(CredentialReadException::class)
private fun parseGoogleCredential(credential: Credential): String {
    val credentialType = credential.type
    if (credentialType != GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
        Log.e(TAG, "Unexpected credential type from Credential Manager: $credentialType")
        throw CredentialReadException(
            "Couldn't read the Google credential (unexpected type: $credentialType). Please try again.",
        )
    }
    return try {
        // createFrom reads the token out of the credential's data Bundle. The token is returned
        // even when blank, and requestGoogleIdToken checks for that.
        GoogleIdTokenCredential.createFrom(credential.data).idToken
    } catch (e: GoogleIdTokenParsingException) {
        Log.e(TAG, "Google ID token parse failed: ${e.javaClass.name}: ${e.message}")
        throw CredentialReadException(
            "Couldn't read the Google credential (${e.javaClass.simpleName}). Please try again.",
        )
    }
}

/**
 * The fallback flag only picks between the two explanation texts; each Open browser tap calls
 * openBrowserSignIn for a new attempt.
 */
@Composable
private fun CustomTabLoginView(fallback: Boolean, onOpen: () -> Unit, onCancel: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp).testTag("login_customtab"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Continue in your browser", style = MaterialTheme.typography.headlineSmall)
        Spacer(Modifier.height(12.dp))
        Text(
            if (fallback) "The on-device sign-in didn't work, so we'll finish in your browser instead. Sign in with Google there \u2014 you'll come right back to the app automatically."
            else "Sign in with Google in your browser to continue. You'll come right back to the app automatically.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(24.dp))
        Button(onClick = onOpen, modifier = Modifier.fillMaxWidth()) { Text("Open browser") }
        Spacer(Modifier.height(8.dp))
        TextButton(onCancel) { Text("Cancel") }
    }
}

/**
 * Start screen: hero photo, tagline and the [FrontFeatures] list, with the
 * sign-in, share and customer-entry buttons below.
 */
@Composable
private fun OnboardingView(
    errorMessage: String?,
    showBrowserOption: Boolean = false,
    onBrowser: () -> Unit = {},
    onGoogle: () -> Unit,
    onCustomer: () -> Unit = {},
) {
    // Needed by ShareKit.shareApp in the share button.
    val context = LocalContext.current
    // remember with no key keeps the language read on first composition for as long as this view
    // stays composed.
    val lang = remember { Locale.getDefault().language }
    // Slow zoom on the hero photo.
    val infiniteTransition = rememberInfiniteTransition(label = "hero_front")
    // Scales from 1 to 1.09 over 16,000 ms and then back, so one zoom in and out takes 32 seconds.
    val heroScale by infiniteTransition.animateFloat(
        initialValue = 1f, targetValue = 1.09f,
        animationSpec = infiniteRepeatable(animation = tween(16_000, easing = LinearEasing), repeatMode = RepeatMode.Reverse),
        label = "hero_scale",
    )
    Box(Modifier.fillMaxSize().testTag("login_onboarding")) {
        Image(
            painter = painterResource(R.drawable.hero_front),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize().graphicsLayer { scaleX = heroScale; scaleY = heroScale },
        )
        // Scrim so the text reads over the photo.
        Box(
            Modifier.fillMaxSize().background(
                Brush.verticalGradient(
                    listOf(Color(0x59030A1A), Color(0x0D030A1A), Color(0xE6030A1A)),
                ),
            ),
        )
        // The scroll is applied before the padding, so the padding lies inside the scrolled
        // content and scrolls with it.
        Column(
            Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 28.dp)
                .padding(top = 64.dp, bottom = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "TorriLix",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.5.sp,
                style = MaterialTheme.typography.displaySmall,
            )
            Text(
                "MERCHANT",
                color = Color(0xFF7DEFF2),
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 6.sp,
                style = MaterialTheme.typography.labelLarge,
            )
            Spacer(Modifier.height(14.dp))
            // ShareKit.isSpanish picks between the Spanish and English copy; the same check is
            // used for each label below.
            Text(
                text = if (ShareKit.isSpanish(lang)) "El tel\u00e9fono de tu negocio que se contesta solo."
                else "Your business phone that answers itself.",
                color = Color.White,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.height(36.dp))

            // Feature bullets from the shared FrontFeatures copy, EN/ES.
            for (f in FrontFeatures.featuresFor(lang)) {
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 7.dp).testTag("front_feature_${f.title}"),
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(f.emoji, style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.width(12.dp))
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(f.title, color = Color.White, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                        Text(f.blurb, color = Color.White.copy(alpha = 0.78f), style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
            Spacer(Modifier.height(22.dp))

            // Shows the last sign-in or timeout message set by LoginScreen; absent when
            // errorMessage is null.
            if (errorMessage != null) {
                Surface(shape = RoundedCornerShape(12.dp), color = Color(0xFF5B1A1A).copy(alpha = 0.88f)) {
                    Text(
                        text = errorMessage,
                        color = Color.White,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    )
                }
                Spacer(Modifier.height(14.dp))
            }

            // Calls onGoogle, which launches requestAndExchange in LoginScreen's coroutine scope.
            Button(
                onClick = onGoogle,
                modifier = Modifier.fillMaxWidth().height(54.dp).testTag("btn_google_signin"),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2DD4BF), contentColor = Color(0xFF03211C)),
            ) {
                Text(
                    if (ShareKit.isSpanish(lang)) "Iniciar sesi\u00f3n con Google" else "Sign in with Google",
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // Offered once the on-device sign-in has failed.
            if (showBrowserOption) {
                Spacer(Modifier.height(12.dp))
                Button(
                    onClick = onBrowser,
                    modifier = Modifier.fillMaxWidth().height(50.dp).testTag("btn_browser_signin"),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color(0xFF03211C)),
                ) { Text("Sign in with your browser", fontWeight = FontWeight.SemiBold) }
            }
            Spacer(Modifier.height(12.dp))
            // Shares the app through ShareKit in the screen's language, without touching the
            // sign-in state.
            OutlinedButton(
                onClick = { ShareKit.shareApp(context, lang) },
                modifier = Modifier.fillMaxWidth().height(50.dp).testTag("btn_share_app"),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White.copy(alpha = 0.08f), contentColor = Color.White),
                border = BorderStroke(1.dp, Color.White.copy(alpha = 0.45f)),
            ) {
                Text(
                    if (ShareKit.isSpanish(lang)) "Compartir la app" else "Share the app",
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(Modifier.height(12.dp))
            // Runs LoginScreen's onCancel, leaving this screen without signing in.
            OutlinedButton(
                onClick = onCustomer,
                modifier = Modifier.fillMaxWidth().height(50.dp).testTag("btn_customer_entry"),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White.copy(alpha = 0.08f), contentColor = Color.White),
                border = BorderStroke(1.dp, Color.White.copy(alpha = 0.45f)),
            ) {
                Text(
                    if (ShareKit.isSpanish(lang)) "Entrada de clientes" else "Customer entry",
                    fontWeight = FontWeight.SemiBold,
                )
            }

            Spacer(Modifier.height(12.dp))
            // The footer text follows the same language choice as the rest of the screen.
            Text(
                text = if (ShareKit.isSpanish(lang)) "Usa las cuentas de Google de tu dispositivo \u2014 solo elige una. Tu sesi\u00f3n queda abierta."
                else "Uses your device's Google accounts \u2014 just pick one. You stay signed in.",
                color = Color.White.copy(alpha = 0.72f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun RestoringView() {
    // Shown while restoreSession runs in the first LaunchedEffect of LoginScreen.
    Column(Modifier.fillMaxSize().testTag("login_restoring"), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator()
        Spacer(Modifier.height(16.dp)); Text("Restoring your session\u2026", style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun SigningInView(message: String, onCancel: () -> Unit) {
    // A blank message falls back to "Signing you in…". requestAndExchange sets the text to blank,
    // and completeMobileLogin sets "Finishing sign-in…". Cancel only returns the phase to
    // onboarding.
    Column(Modifier.fillMaxSize().testTag("login_signing_in"), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator()
        Spacer(Modifier.height(16.dp)); Text(if (message.isNotBlank()) message else "Signing you in\u2026", style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(8.dp)); TextButton(onCancel) { Text("Cancel") }
    }
}

/*
 * Sends incoming intents to auth and navigation events, then hosts the Compose UI. handleIntent
 * runs from both onCreate and onNewIntent, so cold-start links and links that arrive later take
 * the same path. Mobile auth-complete links are caught first and turned into a code or error on
 * AppLinkBus, and AuthManager never sees them. Every other intent with data goes to AuthManager.
 * After that, dashboard links emit an auth-return event and torrilix-scheme links are forwarded as
 * deep links.
 */
package me.torrilix.merchant

import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import me.torrilix.merchant.core.auth.AppLinkBus
import me.torrilix.merchant.core.auth.AuthManager
import me.torrilix.merchant.core.auth.MobileAuthResult
import me.torrilix.merchant.core.ui.TorriLixMerchantTheme

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var authManager: AuthManager
    @Inject lateinit var appLinkBus: AppLinkBus

    fun handleIntent(intent: Intent?) {
        // Try mobile-complete interception FIRST (before AuthManager/deep-link fallthrough)
        val uri = intent?.data ?: return
        if (uri.scheme == "https" && uri.host == "app.example") {
            val path = uri.path ?: ""
            if (path.startsWith("/api/auth/mobile-complete")) {
                val code = uri.getQueryParameter("code")
                val error = uri.getQueryParameter("error")
                // A code takes precedence over an error: code=abc&error=x gives Code("abc"). With
                // neither parameter the result is Error("unknown").
                if (!code.isNullOrBlank()) {
                    appLinkBus.emitMobileAuthResult(MobileAuthResult.Code(code))
                } else {
                    appLinkBus.emitMobileAuthResult(
                        MobileAuthResult.Error(if (error.isNullOrBlank()) "unknown" else error)
                    )
                }
                // Returning here keeps auth-complete links away from AuthManager and from the
                // branches below.
                return
            }
        }

        // This runs for every remaining intent with data, including ones that match neither branch
        // below.
        authManager.handleIntent(intent)
        // Either host is accepted, and the prefix test also matches subpaths such as
        // /dashboard/orders.
        if ((uri.host == "app.example" || uri.host == "staging.example")
            && uri.scheme == "https"
            && (uri.path ?: "").startsWith("/dashboard")) {
            appLinkBus.emitAuthReturn()
            return
        }
        // torrilix:// deep link
        if (uri.scheme == "torrilix") {
            appLinkBus.emitDeepLink(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The launch intent is handled before the UI is set, not after.
        handleIntent(intent)
        setContent {
            TorriLixMerchantTheme(darkTheme = isSystemInDarkTheme(), dynamicColor = false) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    AppRoot()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return the new intent instead of the launch
        // intent.
        setIntent(intent)
        handleIntent(intent)
    }
}

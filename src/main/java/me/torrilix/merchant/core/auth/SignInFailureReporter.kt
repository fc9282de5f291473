package me.torrilix.merchant.core.auth

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Records why a sign-in step failed: the channel (credential-manager, browser-fallback, session),
 * the step and the kind of failure. Codes, tokens and messages with personal data are never
 * passed in, so the log line holds none.
 */
@Singleton
class SignInFailureReporter @Inject constructor() {
    fun report(channel: String, step: String, errorClass: String, httpCode: Int? = null) {
        Log.w(TAG, "sign-in failure channel=$channel step=$step error=$errorClass" + (httpCode?.let { " http=$it" } ?: ""))
    }

    fun reportException(channel: String, step: String, e: Exception) {
        report(channel, step, e.javaClass.simpleName)
    }

    companion object {
        const val TAG = "SignInFailure"
    }
}

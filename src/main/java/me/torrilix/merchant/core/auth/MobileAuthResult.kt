package me.torrilix.merchant.core.auth

/** What the browser sign-in's mobile-complete link carried: a one-time code, or an error. */
sealed interface MobileAuthResult {
    data class Code(val code: String) : MobileAuthResult
    data class Error(val error: String) : MobileAuthResult
}

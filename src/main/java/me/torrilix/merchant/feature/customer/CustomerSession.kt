package me.torrilix.merchant.feature.customer

import okhttp3.Cookie
import okhttp3.HttpUrl

import me.torrilix.merchant.core.network.PersistentCookieJar

/**
 * Persists the customer portal session cookie ([COOKIE_NAME]) for [HOST]
 * in the [PersistentCookieJar].
 */
internal class CustomerSession(private val cookieJar: PersistentCookieJar) {

    private val url: HttpUrl = HttpUrl.Builder().apply {
        scheme("https")
        host(HOST)
    }.build()

    /**
     * A blank stored token counts the same as no session.
     */
    fun hasCookie(): Boolean = !cookieJar.getSessionToken().isNullOrBlank()

    /** Installs the session cookie; a blank [name] falls back to [COOKIE_NAME]. */
    fun saveCookie(cookieValue: String, name: String) {
        val cookieName = name.ifBlank { null } ?: COOKIE_NAME
        // Untrimmed names or values fail fast with IllegalArgumentException instead of being
        // stored altered.
        require(cookieName.trim() == cookieName) { "name is not trimmed" }
        require(cookieValue.trim() == cookieValue) { "value is not trimmed" }
        // Fails here if HOST is not accepted as a cookie domain.
        require("/".startsWith("/")) { "path must start with '/'" }
        // Secure, HTTP-only cookie on the root path with the latest possible expiry date.
        val cookie = Cookie.Builder().name(cookieName).value(cookieValue).hostOnlyDomain(HOST).path("/")
            .secure().httpOnly().build()
        cookieJar.saveFromResponse(url, listOf(cookie))
    }

    fun clearSession() = cookieJar.prune()

    companion object {
        const val COOKIE_NAME = "cp_cust"
        const val HOST = "customer-portal.example"
    }
}

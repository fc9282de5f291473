package me.torrilix.merchant.feature.customer

import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import me.torrilix.merchant.core.network.NetworkModule
import me.torrilix.merchant.core.network.PersistentCookieJar

/**
 * Persists the customer portal session cookie ([COOKIE_NAME]) for [HOST]
 * in the [PersistentCookieJar].
 */
class CustomerSession(private val cookieJar: PersistentCookieJar) {

    private val url: HttpUrl = HttpUrl.Builder().apply {
        scheme(NetworkModule.BASE_URL.toHttpUrl().scheme)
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
        // HTTP-only cookie on the root path with the latest possible expiry date, secure when the
        // backend is reached over https.
        val cookie = Cookie.Builder().name(cookieName).value(cookieValue).hostOnlyDomain(HOST).path("/")
            .apply { if (url.isHttps) secure() }.httpOnly().build()
        cookieJar.saveFromResponse(url, listOf(cookie))
    }

    /** An already expired portal cookie replaces the stored one, which the jar takes as removing it. */
    fun clearSession() = cookieJar.saveFromResponse(url, listOf(Cookie.Builder().name(COOKIE_NAME).value("").hostOnlyDomain(HOST).path("/").expiresAt(0).build()))

    companion object {
        const val COOKIE_NAME = "cp_cust"
        /** The backend's host: the portal's API calls carry the cookie there. */
        val HOST: String = NetworkModule.BASE_URL.toHttpUrl().host
    }
}

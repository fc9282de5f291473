/*
 * Holds an OkHttp Cookie's fields in plain form for the SessionStore. toCookie rebuilds the Cookie
 * and throws if the name or value is untrimmed or the path does not start with a slash.
 */
package me.torrilix.merchant.core.network

import okhttp3.Cookie

data class SerializableCookie(
    val name: String,
    val value: String,
    val expiresAt: Long,
    val domain: String,
    val path: String,
    val secure: Boolean,
    val httpOnly: Boolean,
    val hostOnly: Boolean,
    val persistent: Boolean,
) {
    fun toCookie(): Cookie {
        require(name.trim() == name) { "name is not trimmed" }
        require(value.trim() == value) { "value is not trimmed" }
        require(path.startsWith("/")) { "path must start with '/'" }
        // Upper bound for cookie expiry times; also used for session cookies
        var expires = 253402300799999L
        val isPersistent: Boolean
        if (persistent) {
            var requested = expiresAt
            // A non-positive expiry becomes Long.MIN_VALUE, which lies in the past, so a stored 0
            // rebuilds as an already expired cookie.
            if (requested <= 0L) {
                requested = Long.MIN_VALUE
            }
            // A larger requested expiry is not used, and expires keeps the upper bound instead.
            if (requested <= 253402300799999L) {
                expires = requested
            }
            isPersistent = true
        } else {
            isPersistent = false
        }
        // Cookie.Builder canonicalizes the domain and throws for one it rejects, like the checks above.
        val builder = Cookie.Builder().name(name).value(value).path(path)
        if (hostOnly) builder.hostOnlyDomain(domain) else builder.domain(domain)
        if (isPersistent) builder.expiresAt(expires)
        if (secure) builder.secure()
        if (httpOnly) builder.httpOnly()
        return builder.build()
    }

    companion object
}

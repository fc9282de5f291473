/*
 * Keeps OkHttp cookies grouped by cookie domain and writes the whole set to a SessionStore after
 * each change. The store is read once, lazily, by ensureLoaded, which the request, response,
 * session-token and prune paths call first. A response cookie replaces a stored one with the same
 * name, domain and path. A request gets the exact-host cookies plus the matching domain cookies
 * that have not expired.
 */
package me.torrilix.merchant.core.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import me.torrilix.merchant.core.session.SessionStore
import java.util.concurrent.ConcurrentHashMap

class PersistentCookieJar(private val store: SessionStore) : CookieJar {

    /**
     * Keyed by cookie.domain; the lists are mutable, so they are changed and copied only while
     * holding this.
     */
    private val cache = ConcurrentHashMap<String, MutableList<Cookie>>()
    @Volatile private var loaded = false

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        ensureLoaded()
        val now = System.currentTimeMillis()
        val host = url.host

        // Exact host match
        val hostCookies = synchronized(this) { cache[host]?.toList() } ?: emptyList()

        // Domain cookies — match if cookie's domain matches request host
        val domainCookies = synchronized(this) { cache.values.flatten() }.filter { cookie ->
            cookie.domain != host && cookie.matches(url)
        }

        // Keeps the first cookie per name, domain and path and drops persistent ones already past
        // expiry. It then checks every cookie against the URL again, which filters the exact-host
        // ones by path and scheme.
        return (hostCookies + domainCookies)
            .distinctBy { it.name + it.domain + it.path }
            .filter { !it.persistent || it.expiresAt >= now }
            .filter { it.matches(url) }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        ensureLoaded()
        val now = System.currentTimeMillis()
        synchronized(this) {
            cookies.forEach { cookie ->
                val list = cache.getOrPut(cookie.domain) { mutableListOf() }
                // Removing first means a duplicate is replaced; a persistent cookie with expiresAt
                // <= now is then not re-added, so it deletes the stored one.
                list.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
                if (!cookie.persistent || cookie.expiresAt > now) {
                    list.add(cookie)
                }
            }
            // Saved while still holding the lock, so the snapshot cannot interleave with another
            // change.
            saveCookies()
        }
    }

    fun clear() {
        synchronized(this) {
            // loaded stays true, so the store is not read again afterwards.
            cache.clear()
            store.clearCookies()
        }
    }

    /** Returns the value of the first unexpired customer session cookie for the backend's host */
    fun getSessionToken(): String? {
        ensureLoaded()
        val now = System.currentTimeMillis()
        // If several cookies match, the map's iteration order decides which one is returned.
        val host = NetworkModule.BASE_URL.toHttpUrl().host
        return synchronized(this) { cache.values.flatten() }.firstOrNull { cookie ->
            cookie.name == "cp_cust" && cookie.domain == host &&
                (!cookie.persistent || cookie.expiresAt >= now)
        }?.value
    }

    fun ensureLoaded() {
        if (loaded) return
        synchronized(this) {
            // Checked again under the lock, so threads that pass the first check together load the
            // store only once.
            if (loaded) return
            val serialized = store.loadCookies()
            val restored = serialized.mapNotNull { runCatching { it.toCookie() }.getOrNull() }
            restored.forEach { cookie ->
                cache.getOrPut(cookie.domain) { mutableListOf() }.add(cookie)
            }
            loaded = true
        }
    }

    fun saveCookies() {
        val serialized = cache.values.flatten().map { cookie ->
            SerializableCookie(
                name = cookie.name,
                value = cookie.value,
                expiresAt = cookie.expiresAt,
                domain = cookie.domain,
                path = cookie.path,
                secure = cookie.secure,
                httpOnly = cookie.httpOnly,
                hostOnly = cookie.hostOnly,
                persistent = cookie.persistent,
            )
        }
        store.saveCookies(serialized)
    }

    fun prune() {
        ensureLoaded()
        synchronized(this) {
            // Unlike loadForRequest, this ignores persistent and drops any cookie whose expiresAt
            // is past, then removes emptied domains before saving.
            cache.values.forEach { list ->
                list.removeAll { it.expiresAt < System.currentTimeMillis() }
            }
            cache.entries.removeAll { it.value.isEmpty() }
            saveCookies()
        }
    }
}

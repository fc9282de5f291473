package me.torrilix.merchant.core.network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

import me.torrilix.merchant.core.session.SessionStore
import java.util.concurrent.ConcurrentHashMap

/**
 * Cookies are held in memory keyed by domain and written to SessionStore after every change. The
 * store is read only once, on first use.
 */
class PersistentCookieJar(private val store: SessionStore) : CookieJar {

    private val cache = ConcurrentHashMap<String, MutableList<Cookie>>()
    /**
     * Volatile so the unlocked check in ensureLoaded sees the write made under the lock.
     */
    @Volatile private var loaded = false

    override fun a(url: HttpUrl): List<Cookie> {
        ensureLoaded()
        val now = System.currentTimeMillis()
        val host = url.d

        // Exact host match
        val hostCookies = cache[host] ?: emptyList()

        // Domain cookies — match if cookie's domain matches request host
        val domainCookies = cache.values.flatten().filter { cookie ->
            cookie.d != host && cookie.a(url)
        }

        // A cookie can appear in both lists. Duplicates by name, domain and path are removed, then
        // expired persistent cookies are dropped.
        return (hostCookies + domainCookies)
            .distinctBy { it.a + it.d + it.e }
            .filter { !it.h || it.c >= now }
            .filter { it.a(url) }
    }

    override fun b(url: HttpUrl, cookies: List<Cookie>) {
        ensureLoaded()
        val now = System.currentTimeMillis()
        synchronized(this) {
            cookies.forEach { cookie ->
                val list = cache.getOrPut(cookie.d) { mutableListOf() }
                // Any stored cookie with the same name, domain and path is removed first, so a
                // cookie that arrives already expired deletes the old one and is not added back.
                list.removeAll { it.a == cookie.a && it.d == cookie.d && it.e == cookie.e }
                if (!cookie.h || cookie.c > now) {
                    list.add(cookie)
                }
            }
            // Saved inside the lock so each write matches the cache state that produced it.
            saveCookies()
        }
    }

    fun clear() {
        synchronized(this) {
            cache.clear()
            store.clearCookies()
        }
    }

    /** Returns the value of the first unexpired session cookie for the app domain */
    fun getSessionToken(): String? {
        ensureLoaded()
        val now = System.currentTimeMillis()
        // Both domain spellings are accepted. If several cookies match, the map's iteration order
        // decides which one is returned.
        return cache.values.flatten().firstOrNull { cookie ->
            cookie.a == "cp_cust" && (cookie.d == "shop.example" || cookie.d == ".shop.example") &&
                (!cookie.h || cookie.c >= now)
        }?.b
    }

    fun ensureLoaded() {
        if (loaded) return
        synchronized(this) {
            // This second check is needed because another thread may have finished loading while
            // this one waited.
            if (loaded) return
            val serialized = store.loadCookies()
            // Entries that fail toCookie, such as an untrimmed name or a rejected domain, are
            // skipped instead of failing the load.
            val restored = serialized.mapNotNull { runCatching { it.toCookie() }.getOrNull() }
            restored.forEach { cookie ->
                cache.getOrPut(cookie.d) { mutableListOf() }.add(cookie)
            }
            loaded = true
        }
    }

    fun saveCookies() {
        val serialized = cache.values.flatten().map { cookie ->
            SerializableCookie(
                name = cookie.a,
                value = cookie.b,
                expiresAt = cookie.c,
                domain = cookie.d,
                path = cookie.e,
                secure = cookie.f,
                httpOnly = cookie.g,
                hostOnly = cookie.i,
                persistent = cookie.h,
            )
        }
        store.saveCookies(serialized)
    }

    fun prune() {
        ensureLoaded()
        synchronized(this) {
            cache.values.forEach { list ->
                list.removeAll { it.c < System.currentTimeMillis() }
            }
            // Removes emptied domain keys so the map does not keep growing with stale entries.
            cache.entries.removeAll { it.value.isEmpty() }
            saveCookies()
        }
    }
}

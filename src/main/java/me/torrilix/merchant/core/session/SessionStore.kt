/*
 * Keeps session cookies, the messaging token and per-feed sync times in the injected
 * SharedPreferences. Cookies are stored as one JSON list under a single key, so each save replaces
 * the whole list.
 */
package me.torrilix.merchant.core.session

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import me.torrilix.merchant.core.network.SerializableCookie
import javax.inject.Singleton

@Singleton
class SessionStore @Inject constructor(
    private val prefs: SharedPreferences,
) {

    companion object {
        const val PREFS_NAME      = "torrilix_session"
        private const val KEY_COOKIES     = "cookies_v1"
        private const val KEY_FCM_TOKEN   = "fcm_token"
        private const val KEY_LAST_SYNC_PREFIX = "last_sync_"
    }

    private val gson = Gson()

    fun loadCookies(): List<SerializableCookie> {
        val json = prefs.getString(KEY_COOKIES, null) ?: return emptyList()
        // Malformed JSON, or JSON holding null, yields an empty list instead of an exception.
        return runCatching {
            val type = object : TypeToken<List<SerializableCookie>>() {}.type
            gson.fromJson<List<SerializableCookie>>(json, type) ?: emptyList()
        }.getOrDefault(emptyList())
    }

    fun saveCookies(cookies: List<SerializableCookie>) {
        val json = gson.toJson(cookies)
        // commit writes synchronously, while the token and sync times use apply, which writes in
        // the background.
        prefs.edit().putString(KEY_COOKIES, json).commit()
    }

    fun clearCookies() {
        prefs.edit().remove(KEY_COOKIES).commit()
    }

    /**
     * A stored empty list counts as no cookies, since the key exists but parses to nothing.
     */
    fun hasCookies(): Boolean = prefs.contains(KEY_COOKIES) && loadCookies().isNotEmpty()

    fun saveFcmToken(token: String?) {
        prefs.edit().apply {
            if (token == null) remove(KEY_FCM_TOKEN)
            else putString(KEY_FCM_TOKEN, token)
        }.apply()
    }

    /**
     * Each feed has its own key, so feed "a" reads last_sync_a. A feed that was never set returns
     * 0.
     */
    fun getLastSync(feed: String): Long =
        prefs.getLong(KEY_LAST_SYNC_PREFIX + feed, 0L)

    fun setLastSync(epochMs: Long, feed: String) =
        prefs.edit().putLong(KEY_LAST_SYNC_PREFIX + feed, epochMs).apply()
}

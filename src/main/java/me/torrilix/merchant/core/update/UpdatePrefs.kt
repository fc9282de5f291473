/*
 * Stores update state in SharedPreferences: when the last check ran, the newer version the latest
 * check found, and the version last handed to the installer. A stored 0 for a code or time means
 * absent, so every read defaults to 0. Writes use apply, which commits in memory at once and
 * writes to disk in the background.
 */
package me.torrilix.merchant.core.update

import android.content.SharedPreferences

class UpdatePrefs(private val prefs: SharedPreferences) {

    companion object {
        private const val KEY_AVAILABLE_NAME = "available_version_name"
        private const val KEY_AVAILABLE_CODE = "available_version_code"
        private const val KEY_PENDING_NAME = "pending_version_name"
        private const val KEY_PENDING_CODE = "pending_version_code"
        private const val KEY_LAST_CHECK = "last_check_at"
        const val PREFS_NAME = "torrilix_update"
        // 6h throttle — skips a cold-start check if any check ran within the last 6 hours
        const val THROTTLE_MS = 6 * 60 * 60 * 1_000L
    }

    fun getAvailableVersionName(): String? = prefs.getString(KEY_AVAILABLE_NAME, null)

    fun isCheckThrottled(nowMillis: Long): Boolean {
        val last = prefs.getLong(KEY_LAST_CHECK, 0L)
        // Example: last 1_000_000, now 1_000_000 + 10_800_000 (3h), difference < 21_600_000,
        // throttled. last 0 means never checked and is not throttled. If the clock moves backwards
        // the difference is negative, so it also counts as throttled.
        return last > 0L && (nowMillis - last) < THROTTLE_MS
    }

    fun recordCheckTime(nowMillis: Long) {
        prefs.edit().putLong(KEY_LAST_CHECK, nowMillis).apply()
    }

    fun saveAvailableVersion(versionCode: Long, versionName: String) {
        prefs.edit()
            .putString(KEY_AVAILABLE_NAME, versionName)
            .putLong(KEY_AVAILABLE_CODE, versionCode)
            .apply()
    }

    fun clearAvailableVersion() {
        prefs.edit()
            .remove(KEY_AVAILABLE_NAME)
            .remove(KEY_AVAILABLE_CODE)
            .apply()
    }

    fun savePendingVersion(versionCode: Long, versionName: String) {
        prefs.edit()
            .putString(KEY_PENDING_NAME, versionName)
            .putLong(KEY_PENDING_CODE, versionCode)
            .apply()
    }

    // Clears the pending and available versions once the installed version has reached the pending one
    fun clearPendingIfInstalled(installedCode: Long) {
        val pending = prefs.getLong(KEY_PENDING_CODE, 0L)
        // Example: pending 42 is cleared with installed 42 or 43 and kept with installed 41;
        // installed 0 never clears.
        if (pending > 0L && installedCode >= pending) {
            prefs.edit().remove(KEY_PENDING_NAME).remove(KEY_PENDING_CODE).apply()
            // The available version is dropped too, since the installed build has now reached the
            // release that was offered.
            clearAvailableVersion()
        }
    }
}

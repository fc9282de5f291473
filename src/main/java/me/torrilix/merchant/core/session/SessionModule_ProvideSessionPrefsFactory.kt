/*
 * Supplies the session SharedPreferences. It prefers a file encrypted under a keystore-backed
 * AES-256-GCM master key and falls back to a separate plain private file when that setup throws.
 */
package me.torrilix.merchant.core.session

import androidx.security.crypto.EncryptedSharedPreferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.MasterKey
import javax.inject.Provider
class SessionModule_ProvideSessionPrefsFactory(
    private val contextProvider: Provider<Context>,
) : Provider<SharedPreferences> {

    /**
     * Builds a new instance on every call instead of caching one.
     */
    override fun get(): SharedPreferences = provideSessionPrefs(contextProvider.get())

    companion object {
        @JvmStatic
        fun provideSessionPrefs(context: Context): SharedPreferences =
            try {
                // An exception here or in EncryptedSharedPreferences.create drops to the catch below. Each
                // get() call tries encryption again.
                val masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                EncryptedSharedPreferences.create(
                    context,
                    "torrilix_session",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            } catch (e: Exception) {
                // Encrypted storage is unavailable; use plain preferences instead.
                Log.e("SessionModule", "EncryptedSharedPreferences failed, falling back to plain: " + e.message)
                // The fallback file has its own name. Values saved while encryption worked are not
                // visible here, and values saved here are not seen once encryption succeeds again.
                context.getSharedPreferences("torrilix_session_fallback", Context.MODE_PRIVATE)
            }
    }
}

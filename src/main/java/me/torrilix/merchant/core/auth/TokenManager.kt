/*
 * Stores an access and refresh token in a Preferences DataStore and reads them back synchronously,
 * with every method blocking its caller through runBlocking until the DataStore read or write
 * finishes. clearTokens removes every entry in this DataStore, not just the two token keys.
 */
package me.torrilix.merchant.core.auth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class TokenManager(private val dataStore: DataStore<Preferences>) {

    fun getAccessToken(): String? {
        // first() takes the current snapshot, and the result is null until saveTokens has run or
        // after clearTokens.
        return runBlocking { dataStore.data.first()[ACCESS_TOKEN_KEY] }
    }

    fun getRefreshToken(): String? {
        return runBlocking { dataStore.data.first()[REFRESH_TOKEN_KEY] }
    }

    fun saveTokens(accessToken: String, refreshToken: String) {
        runBlocking {
            // Both keys are written in one updateData transaction, so a reader never sees just one
            // token of the pair updated.
            dataStore.updateData { preferences ->
                preferences.toMutablePreferences().apply {
                    this[ACCESS_TOKEN_KEY] = accessToken
                    this[REFRESH_TOKEN_KEY] = refreshToken
                }
            }
        }
    }

    fun clearTokens() {
        runBlocking {
            dataStore.updateData { preferences -> preferences.toMutablePreferences().apply { clear() } }
        }
    }

    companion object {
        private val ACCESS_TOKEN_KEY = stringPreferencesKey("access_token")
        private val REFRESH_TOKEN_KEY = stringPreferencesKey("refresh_token")
    }
}

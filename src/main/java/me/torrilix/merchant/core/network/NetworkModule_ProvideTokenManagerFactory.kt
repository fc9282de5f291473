/*
 * Builds a TokenManager over the auth_tokens DataStore taken from the provided Context.
 */
package me.torrilix.merchant.core.network

import dagger.internal.Provider

import android.content.Context

import me.torrilix.merchant.core.auth.TokenManager

public class NetworkModule_ProvideTokenManagerFactory internal constructor(
    private val contextProvider: Provider<Context>,
) : dagger.internal.Factory<TokenManager> {

    public override fun `get`(): TokenManager {
        val context = contextProvider.get()
        // tokenDataStore comes from the preferencesDataStore delegate, so repeated calls share one
        // store instead of opening the file again.
        return TokenManager(context.tokenDataStore)
    }
}

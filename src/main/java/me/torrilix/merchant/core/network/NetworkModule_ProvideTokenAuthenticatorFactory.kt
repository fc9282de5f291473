package me.torrilix.merchant.core.network

import dagger.internal.Provider

import me.torrilix.merchant.core.auth.TokenAuthenticator
import me.torrilix.merchant.core.auth.TokenManager

public class NetworkModule_ProvideTokenAuthenticatorFactory internal constructor() :
    dagger.internal.Factory<TokenAuthenticator> {
    private lateinit var tokenManagerProvider: Provider<TokenManager>

    /**
     * Builds a new TokenAuthenticator each call, over the TokenManager tokenManagerProvider
     * returns.
     */
    public override fun `get`(): TokenAuthenticator {
        val tokenManager = tokenManagerProvider.get()
        return TokenAuthenticator(tokenManager)
    }
}

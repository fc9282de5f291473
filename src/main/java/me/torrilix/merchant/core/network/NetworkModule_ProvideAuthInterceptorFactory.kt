package me.torrilix.merchant.core.network

import dagger.internal.Provider

import me.torrilix.merchant.core.auth.AuthInterceptor
import me.torrilix.merchant.core.auth.TokenManager

public class NetworkModule_ProvideAuthInterceptorFactory internal constructor() :
    dagger.internal.Factory<AuthInterceptor> {
    private lateinit var tokenManagerProvider: Provider<TokenManager>

    /**
     * Returns a new AuthInterceptor on each call, wrapping the TokenManager from
     * tokenManagerProvider.
     */
    public override fun `get`(): AuthInterceptor {
        val tokenManager = tokenManagerProvider.get()
        return AuthInterceptor(tokenManager)
    }
}

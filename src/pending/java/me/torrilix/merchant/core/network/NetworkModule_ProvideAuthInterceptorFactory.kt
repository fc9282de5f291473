package me.torrilix.merchant.core.network

import me.torrilix.merchant.core.auth.AuthInterceptor
import me.torrilix.merchant.core.auth.TokenManager

import y4.b_2

public class NetworkModule_ProvideAuthInterceptorFactory internal constructor() :
    b_2<AuthInterceptor> {
    private lateinit var tokenManagerProvider: b_2<TokenManager>

    /**
     * Returns a new AuthInterceptor on each call, wrapping the TokenManager from
     * tokenManagerProvider.
     */
    public override fun `get`(): AuthInterceptor {
        val tokenManager = tokenManagerProvider.get()
        return AuthInterceptor(tokenManager)
    }
}

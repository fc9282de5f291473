/*
 * Builds an AuthInterceptor around the TokenManager that its provider supplies, for the OkHttp
 * client factory to add to the client.
 */
package me.torrilix.merchant.core.network

import dagger.internal.Provider

import me.torrilix.merchant.core.auth.AuthInterceptor
import me.torrilix.merchant.core.auth.TokenManager

public class NetworkModule_ProvideAuthInterceptorFactory internal constructor(
    private val tokenManagerProvider: Provider<TokenManager>,
) : dagger.internal.Factory<AuthInterceptor> {

    /**
     * Each call asks the provider again and builds a new interceptor, so any sharing depends on
     * how the caller scopes this factory.
     */
    public override fun `get`(): AuthInterceptor {
        val tokenManager = tokenManagerProvider.get()
        return AuthInterceptor(tokenManager)
    }
}

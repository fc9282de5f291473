/*
 * Builds a TokenAuthenticator around the TokenManager from its provider. The OkHttp client factory
 * installs it as the client authenticator, which OkHttp consults on 401 responses.
 */
package me.torrilix.merchant.core.network

import dagger.internal.Provider

import me.torrilix.merchant.core.auth.TokenAuthenticator
import me.torrilix.merchant.core.auth.TokenManager

public class NetworkModule_ProvideTokenAuthenticatorFactory internal constructor(
    private val tokenManagerProvider: Provider<TokenManager>,
) : dagger.internal.Factory<TokenAuthenticator> {

    public override fun `get`(): TokenAuthenticator {
        val tokenManager = tokenManagerProvider.get()
        return TokenAuthenticator(tokenManager)
    }
}

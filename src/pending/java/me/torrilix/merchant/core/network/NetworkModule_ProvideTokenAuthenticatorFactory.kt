package me.torrilix.merchant.core.network

import me.torrilix.merchant.core.auth.TokenAuthenticator
import me.torrilix.merchant.core.auth.TokenManager

import y4.b_2

public class NetworkModule_ProvideTokenAuthenticatorFactory internal constructor() :
    b_2<TokenAuthenticator> {
    private lateinit var tokenManagerProvider: b_2<TokenManager>

    /**
     * Builds a new TokenAuthenticator each call, over the TokenManager tokenManagerProvider
     * returns.
     */
    public override fun `get`(): TokenAuthenticator {
        val tokenManager = tokenManagerProvider.get()
        return TokenAuthenticator(tokenManager)
    }
}

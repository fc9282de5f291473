package me.torrilix.merchant.core.network

import android.content.Context

import me.torrilix.merchant.core.auth.TokenManager

import y4.b_2

public class NetworkModule_ProvideTokenManagerFactory internal constructor() :
    b_2<TokenManager> {
    private lateinit var contextProvider: b_2<Context>

    /**
     * Every TokenManager built here shares the Context's single auth_tokens DataStore.
     */
    public override fun `get`(): TokenManager {
        val context = contextProvider.get()
        return TokenManager(context.tokenDataStore)
    }
}

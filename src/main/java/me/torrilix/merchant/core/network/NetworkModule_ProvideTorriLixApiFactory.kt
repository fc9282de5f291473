/*
 * Creates the TorriLixApi implementation from the provided Retrofit, whose generated proxy uses
 * that instance's client and converter.
 */
package me.torrilix.merchant.core.network

import dagger.internal.Provider

import retrofit2.Retrofit

public class NetworkModule_ProvideTorriLixApiFactory internal constructor(
    private val retrofitProvider: Provider<Retrofit>,
) : dagger.internal.Factory<TorriLixApi> {

    public override fun `get`(): TorriLixApi {
        val retrofit = retrofitProvider.get()
        return retrofit.create(TorriLixApi::class.java)
    }
}

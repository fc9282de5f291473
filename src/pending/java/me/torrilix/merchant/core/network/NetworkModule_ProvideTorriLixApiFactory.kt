package me.torrilix.merchant.core.network

import retrofit2.Retrofit

import y4.b_2

public class NetworkModule_ProvideTorriLixApiFactory internal constructor() :
    b_2<TorriLixApi> {
    private lateinit var retrofitProvider: b_2<Retrofit>

    public override fun `get`(): TorriLixApi {
        val retrofit = retrofitProvider.get()
        // Retrofit builds an interface proxy; each get call creates another from that Retrofit.
        return retrofit.create(TorriLixApi::class.java)
    }
}

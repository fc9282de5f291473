/*
 * Builds the Retrofit instance that sends TorriLixApi calls through the shared OkHttpClient to
 * NetworkModule.BASE_URL.
 */
package me.torrilix.merchant.core.network

import dagger.internal.Provider

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.OkHttpClient

import com.google.gson.Gson

public class NetworkModule_ProvideRetrofitFactory internal constructor(
    private val clientProvider: Provider<OkHttpClient>,
) : dagger.internal.Factory<Retrofit> {

    public override fun `get`(): Retrofit = provideRetrofit(clientProvider.get())

    public companion object {
        // Uses a default Gson, which omits null fields when serializing, unlike the null-keeping
        // Gson behind toJsonMap. baseUrl must end in a slash or Retrofit throws.
        @JvmStatic
        public fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(NetworkModule.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }
}

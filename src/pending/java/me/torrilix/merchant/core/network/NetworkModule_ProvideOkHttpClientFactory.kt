package me.torrilix.merchant.core.network

import java.util.concurrent.TimeUnit

import okhttp3.CookieJar
import okhttp3.OkHttpClient

import me.torrilix.merchant.core.auth.AuthInterceptor
import me.torrilix.merchant.core.auth.TokenAuthenticator

import okhttp3.logging.HttpLoggingInterceptor

import y4.b_2

public class NetworkModule_ProvideOkHttpClientFactory internal constructor() :
    b_2<OkHttpClient> {
    private lateinit var cookieJarProvider: b_2<CookieJar>

    private lateinit var loggingProvider: b_2<HttpLoggingInterceptor>

    private lateinit var authInterceptorProvider: b_2<AuthInterceptor>

    private lateinit var authenticatorProvider: b_2<TokenAuthenticator>

    public override fun `get`(): OkHttpClient = provideOkHttpClient(
        cookieJarProvider.get(),
        loggingProvider.get(),
        authInterceptorProvider.get(),
        authenticatorProvider.get()
    )

    public companion object {
        // Logging is added before authInterceptor, so it sees requests before authInterceptor
        // handles them and responses after; tokenAuthenticator only runs on 401 challenges. The 30
        // s callTimeout bounds the whole call, including authenticator retries, though connect,
        // read and write could total 55 s.
        @JvmStatic
        public fun provideOkHttpClient(
            cookieJar: CookieJar,
            logging: HttpLoggingInterceptor,
            authInterceptor: AuthInterceptor,
            tokenAuthenticator: TokenAuthenticator,
        ): OkHttpClient = OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .addInterceptor(logging)
            .addInterceptor(authInterceptor)
            .authenticator(tokenAuthenticator)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .callTimeout(30L, TimeUnit.SECONDS)
            .build()
    }
}

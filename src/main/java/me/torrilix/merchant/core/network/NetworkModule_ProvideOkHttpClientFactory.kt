/*
 * Assembles the OkHttpClient from a cookie jar, a logging interceptor, the auth interceptor and
 * the token authenticator. get pulls each dependency from its provider and passes them to
 * provideOkHttpClient, which can also be called directly with ready instances. Application
 * interceptors run in the order they are added. The logging interceptor therefore sees each
 * request before the auth interceptor runs, so any change the auth interceptor makes to the
 * request does not appear in the log.
 */
package me.torrilix.merchant.core.network

import dagger.internal.Provider

import java.util.concurrent.TimeUnit

import okhttp3.CookieJar
import okhttp3.OkHttpClient

import me.torrilix.merchant.core.auth.AuthInterceptor
import me.torrilix.merchant.core.auth.TokenAuthenticator

import okhttp3.logging.HttpLoggingInterceptor

public class NetworkModule_ProvideOkHttpClientFactory internal constructor(
    private val cookieJarProvider: Provider<CookieJar>,
    private val loggingProvider: Provider<HttpLoggingInterceptor>,
    private val authInterceptorProvider: Provider<AuthInterceptor>,
    private val authenticatorProvider: Provider<TokenAuthenticator>,
) : dagger.internal.Factory<OkHttpClient> {

    public override fun `get`(): OkHttpClient = provideOkHttpClient(
        cookieJarProvider.get(),
        loggingProvider.get(),
        authInterceptorProvider.get(),
        authenticatorProvider.get()
    )

    public companion object {
        // The authenticator is only asked after a 401 response reaches the client. callTimeout of
        // 30 s bounds the whole call, including connecting, writing, reading and any follow-up
        // requests. A call can therefore end before the separate 15 s connect and 20 s read and
        // write limits are all used up.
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

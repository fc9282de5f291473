package me.torrilix.merchant.core.auth

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the stored access token as "Authorization: Bearer <token>" to every request that has none. */
class AuthInterceptor(private val tokenManager: TokenManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = tokenManager.getAccessToken()
        if (token.isNullOrBlank() || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}

package me.torrilix.merchant.core.auth

import com.google.gson.Gson
import me.torrilix.merchant.core.network.NetworkModule
import me.torrilix.merchant.core.network.V1RefreshResponse
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import java.io.IOException

/**
 * On a 401, renews the access token with the stored refresh token (POST v1/auth/refresh) and
 * retries the request once with the new bearer. When there is no refresh token, the renewal is
 * refused, or the retried request was already refused, the token pair is cleared and the 401
 * stands.
 */
class TokenAuthenticator(private val tokenManager: TokenManager) : Authenticator {
    private val client = OkHttpClient()
    private val gson = Gson()

    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that already carried a renewed token was refused again: give up.
        if (response.priorResponse != null) {
            tokenManager.clearTokens()
            return null
        }
        val refreshToken = tokenManager.getRefreshToken() ?: return null
        val refreshed = synchronized(this) {
            // Another request may have renewed the token while this one waited.
            val current = tokenManager.getAccessToken()
            val sent = response.request.header("Authorization")?.removePrefix("Bearer ")
            if (current != null && current != sent) current else renew(refreshToken)
        }
        if (refreshed == null) {
            tokenManager.clearTokens()
            return null
        }
        return response.request.newBuilder().header("Authorization", "Bearer $refreshed").build()
    }

    private fun renew(refreshToken: String): String? {
        val body = gson.toJson(mapOf("refreshToken" to refreshToken)).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(NetworkModule.BASE_URL + "v1/auth/refresh").post(body).build()
        return runCatching {
            client.newCall(request).execute().use { resp ->
                if (!resp.isSuccessful) return@use null
                val parsed = gson.fromJson(resp.body?.string(), V1RefreshResponse::class.java)
                parsed?.accessToken?.takeIf { parsed.ok && it.isNotBlank() }
            }
        }.onFailure { if (it is IOException) throw it }
            .getOrNull()?.also { tokenManager.saveTokens(it, refreshToken) }
    }
}

package me.torrilix.merchant.core.auth

/**
 * Holds an access and refresh token pair.
 */
data class TokenPair(
    val accessToken: String,
    val refreshToken: String,
)

/*
 * Outcome of an analytics call: Ok with data, Error with a message and optional HTTP code, or
 * Unauthorized.
 */
package me.torrilix.merchant.feature.analytics

sealed interface AnalyticsResult<out T> {
    data class Ok<T>(val data: T) : AnalyticsResult<T>
    data class Error(
        val message: String,
        val httpCode: Int?
    ) : AnalyticsResult<Nothing>

    data object Unauthorized : AnalyticsResult<Nothing>
}

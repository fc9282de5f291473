/*
 * Models a support call outcome: data, an error with an optional HTTP code, or unauthorized.
 */
package me.torrilix.merchant.feature.support

sealed interface SupportResult<out T> {
    data class Ok<T>(val data: T) : SupportResult<T>

    data class Error(val message: String, val httpCode: Int? = null) : SupportResult<Nothing> {
        /**
         * Builds the same error with the HTTP code given first.
         */
        constructor(httpCode: Int?, message: String) : this(message, httpCode)
    }

    data object Unauthorized : SupportResult<Nothing>
}

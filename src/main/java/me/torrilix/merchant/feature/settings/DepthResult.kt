/*
 * Result of a repository call: data, an authorization failure, or an error message.
 */
package me.torrilix.merchant.feature.settings

sealed interface DepthResult<out T> {
    data class Ok<T>(val data: T) : DepthResult<T>

    data object Unauthorized : DepthResult<Nothing>

    data class Error(val message: String, val httpCode: Int? = null) : DepthResult<Nothing> {
        /**
         * Same fields, with the code given first.
         */
        constructor(httpCode: Int?, message: String) : this(message, httpCode)
    }
}

/*
 * Result of a bridge call: data, an error with an optional HTTP code, or Unauthorized.
 */
package me.torrilix.merchant.feature.bridge

sealed interface BridgeResult<out T> {
    data class Ok<T>(val data: T) : BridgeResult<T>
    data class Error(val message: String, val httpCode: Int? = null) : BridgeResult<Nothing> {
        /**
         * Lets callers pass the HTTP code first.
         */
        constructor(httpCode: Int?, message: String) : this(message, httpCode)
    }
    data object Unauthorized : BridgeResult<Nothing>
}

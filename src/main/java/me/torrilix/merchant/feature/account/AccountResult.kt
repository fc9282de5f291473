/*
 * Represents an account operation's outcome as success with data, unauthorized, or an error with
 * an optional HTTP code and message.
 */
package me.torrilix.merchant.feature.account

sealed interface AccountResult<out T> {
    data class Ok<T>(val data: T) : AccountResult<T>
    /**
     * Because T is covariant, typing this as Nothing lets the one object stand for any
     * AccountResult<T>.
     */
    data object Unauthorized : AccountResult<Nothing>
    data class Error(val httpCode: Int?, val message: String) : AccountResult<Nothing> {
        // The message comes first when hashing and printing.
        override fun hashCode(): Int = message.hashCode() * 31 + (httpCode?.hashCode() ?: 0)

        override fun toString(): String = "Error(message=$message, httpCode=$httpCode)"
    }
}

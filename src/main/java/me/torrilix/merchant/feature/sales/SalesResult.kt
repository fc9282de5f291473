/*
 * Outcome of sales calls: data, an error with an optional HTTP code, or unauthorized.
 */
package me.torrilix.merchant.feature.sales

sealed interface SalesResult<out T> {
    data class Ok<T>(val data: T) : SalesResult<T>
    data class Error(val message: String, val httpCode: Int?) : SalesResult<Nothing>
    data object Unauthorized : SalesResult<Nothing>
}

/*
 * Outcome of each case fetch: data, an error message, or a 401 rejection.
 */
package me.torrilix.merchant.feature.cases

/** Result of the case fetches. */
sealed interface CasesResult<out T> {
    /**
     * data is nullable even when T is not.
     */
    data class Ok<T>(val data: T?) : CasesResult<T>
    data class Error(val message: String) : CasesResult<Nothing>
    data object Unauthorized : CasesResult<Nothing>
}

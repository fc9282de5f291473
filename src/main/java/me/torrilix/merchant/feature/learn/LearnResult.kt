/*
 * Carries either a loaded value or an error message from a learn request.
 */
package me.torrilix.merchant.feature.learn

sealed interface LearnResult<out T> {
    data class Ok<T>(val data: T) : LearnResult<T>
    data class Error(val message: String) : LearnResult<Nothing>
}

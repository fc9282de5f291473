/*
 * Represents a catalog call's outcome: success with data, unauthorized, or an error with a
 * message.
 */
package me.torrilix.merchant.feature.catalog

sealed interface CatalogResult<out T> {
    data class Ok<T>(val data: T) : CatalogResult<T> {
        val value: T get() = data
    }
    data object Unauthorized : CatalogResult<Nothing>
    data class Error(val message: String) : CatalogResult<Nothing>
}

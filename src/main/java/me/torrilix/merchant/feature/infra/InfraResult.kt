/*
 * Holds an operation's outcome: data, an error message with optional probe, or unauthorized.
 */
package me.torrilix.merchant.feature.infra

/**
 * Covariant T lets the Nothing-typed cases fit any InfraResult type.
 */
sealed interface InfraResult<out T> {
    data class Ok<T>(val data: T) : InfraResult<T>
    data class Error(val message: String, val probe: CfProbe? = null) : InfraResult<Nothing>
    data object Unauthorized : InfraResult<Nothing>
}

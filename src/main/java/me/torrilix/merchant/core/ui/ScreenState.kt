package me.torrilix.merchant.core.ui

/**
 * One sealed model for a screen's loading / error / empty / content / offline states.
 */
sealed interface ScreenState<out T> {
    /**
     * With out T, Nothing lets these objects stand in for a ScreenState of any T.
     */
    data object Loading : ScreenState<Nothing>
    data object Empty : ScreenState<Nothing>
    data class Content<T>(val data: T) : ScreenState<T>
    data class Error(val message: String, val retryable: Boolean = true) : ScreenState<Nothing>
    /** Offline / stale: show [cached] data. */
    data class Offline<T>(val cached: T) : ScreenState<T>
}

/*
 * Models the four possible outcomes of an update check as a sealed hierarchy for exhaustive
 * matching.
 */
package me.torrilix.merchant.core.update

sealed interface UpdateCheckResult {

    data class UpdateAvailable(val release: ReleaseInfo) : UpdateCheckResult

    data object UpToDate : UpdateCheckResult

    data object ManifestInvalid : UpdateCheckResult

    data class FetchFailed(val reason: String) : UpdateCheckResult
}

package me.torrilix.merchant.core.update

/**
 * Fetches the manifest and compares it against the [current version][currentVersionCode].
 * Picks `latest` when its platform entry exists; otherwise scans the history for the
 * highest platform entry.
 */
class UpdateChecker(private val source: ManifestSource) {

    suspend fun check(currentVersionCode: Long, abi: String?): UpdateCheckResult {
        val manifest = try {
            source.fetchManifest()
        } catch (e: Exception) {
            // Any exception from the fetch becomes FetchFailed rather than propagating.
            return UpdateCheckResult.FetchFailed("${e.javaClass.simpleName}: ${e.message}")
        }
        val root = ManifestParser.parseVersionHistory(manifest) ?: return UpdateCheckResult.ManifestInvalid
        // A null ABI is reported as ManifestInvalid, not as a fetch failure.
        val targetAbi = abi ?: return UpdateCheckResult.ManifestInvalid
        // The filter guarantees every remaining entry has a code for this ABI, so the !! below
        // cannot throw.
        val latestCandidate: ReleaseDto? = root.latest.takeIf { it?.getVersionCodeForAbi(targetAbi) != null }
            ?: root.history
                ?.filter { it.getVersionCodeForAbi(targetAbi) != null }
                ?.maxByOrNull { it.getVersionCodeForAbi(targetAbi)!! }
        val release = latestCandidate?.releaseInfoFor(targetAbi)
            ?: return UpdateCheckResult.ManifestInvalid
        return when {
            // Only a strictly higher code is an update; an equal code counts as up to date.
            release.effectiveVersionCode > currentVersionCode -> UpdateCheckResult.UpdateAvailable(release)
            else -> UpdateCheckResult.UpToDate
        }
    }

}

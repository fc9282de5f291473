package me.torrilix.merchant.feature.callback

/**
 * Outcome of a live call action — surfaces reason for unavailability.
 */
sealed interface LiveCallOutcome {
    /**
     * Reason is free text; this is the only outcome variant defined.
     */
    data class LiveCallUnavailable(val reason: String) : LiveCallOutcome
}

/*
 * Lists every stage of a callback flow as a sealed set, so an exhaustive when must handle each of
 * the seven states.
 */
package me.torrilix.merchant.feature.callback

sealed interface CallbackFlowState {
    data object Idle : CallbackFlowState
    data object Initiating : CallbackFlowState
    /**
     * Only this state carries a countdown, and sessionId and communicationId may be null.
     */
    data class Ringing(
        val callId: String,
        val sessionId: String?,
        val communicationId: String?,
        val timeoutSeconds: Int,
        val secondsLeft: Int
    ) : CallbackFlowState

    data class RingingExpired(val callId: String) : CallbackFlowState
    data class Voicemail(val callId: String) : CallbackFlowState
    data class Failed(val message: String) : CallbackFlowState

    data object Unauthorized : CallbackFlowState
}

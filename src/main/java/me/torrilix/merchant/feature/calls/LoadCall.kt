/*
 * Suspends while CallDetailViewModel loads the call identified by both ids.
 */
package me.torrilix.merchant.feature.calls

internal suspend fun loadCall(viewModel: CallDetailViewModel, callId: String, commId: String) {
    viewModel.load(callId, commId)
}

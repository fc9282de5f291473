/*
 * Runs onSessionExpired for every value sessionExpired emits, suspending while collection lasts.
 */
package me.torrilix.merchant.feature.calls

internal suspend fun observeSessionExpired(viewModel: CallDetailViewModel, onSessionExpired: () -> Unit) {
    viewModel.sessionExpired.collect { onSessionExpired() }
}

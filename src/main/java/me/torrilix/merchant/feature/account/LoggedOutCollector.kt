/*
 * Suspends while collecting the view model's logged-out stream, calling onLoggedOut on each
 * emission.
 */
package me.torrilix.merchant.feature.account

private suspend fun CollectLoggedOut(viewModel: AccountViewModel, onLoggedOut: () -> Unit) {
    viewModel.loggedOut.collect {
            onLoggedOut()
        }
}

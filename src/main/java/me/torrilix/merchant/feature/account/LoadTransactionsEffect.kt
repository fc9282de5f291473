/*
 * Asks the account view model to load its transactions, nothing more.
 */
package me.torrilix.merchant.feature.account

internal inline fun loadTransactionsEffect(
    viewModel: AccountViewModel,
) {
    viewModel.loadTransactions()
}

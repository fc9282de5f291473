package me.torrilix.merchant.feature.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Kind 0 stores the given text in the state; any other kind fills the lazy
 * column with the transactions of the account state.
 */
internal class TransactionsScreenLambda(
    private val transactionsState: State<*>,
    private val kind: Int,
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any) {
        when (kind) {
            // Kind 0 requires a MutableState<String> and a String argument; other types throw
            // ClassCastException.
            0 -> (transactionsState as MutableState<String>).value = arg as String
            else -> {
                val scope = arg as LazyListScope
                // The state's value must be an AccountUiState here.
                val transactions = (transactionsState.value as AccountUiState).transactions
                // Keys must be unique; fromMap already drops rows without an id.
                scope.items(transactions, key = { it.id }) { row ->
                    TransactionCard(row = row)
                }
            }
        }
    }
}

/*
 * Fills a lazy list from one of two screens' states, chosen by kind. Kind 0 reads case URLs from
 * CasesUiState, and any other value reads purchases from SalesUiState. The state value and model
 * are cast when the list is built, so each kind needs its matching state and model types.
 */
package me.torrilix.merchant.feature.cases

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import me.torrilix.merchant.feature.sales.SalesItemContent
import me.torrilix.merchant.feature.sales.SalesUiState

/** LazyColumn content: the case list for kind 0, the sales list otherwise. */
class ListContentLambda(
    val state: State<*>,
    val model: Any?,
    val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val s = state.value as CasesUiState
                val list = s.caseUrls
                // Each URL is also its item key, so URLs in the list must be unique.
                scope.items(
                    count = list.size,
                    key = { index -> list[index] },
                    contentType = { null },
                    itemContent = { index -> CasesItemContent(list, index, model as CasesViewModel) },
                )
            }
            else -> {
                val s = state.value as SalesUiState
                val list = s.purchases
                // Purchases are keyed by purchaseId, and model is passed on as a callback that
                // takes a Long.
                scope.items(
                    count = list.size,
                    key = { index -> list[index].purchaseId },
                    contentType = { null },
                    itemContent = { index -> SalesItemContent(list, index, model as (Long) -> Unit) },
                )
            }
        }
    }
}

/*
 * Renders one lazy-list row as a full-width clickable card for the purchase at the given index,
 * passing taps to the supplied callback.
 */
package me.torrilix.merchant.feature.sales

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SalesListItemContent(
    private val items: List<Purchase>,
    private val onPurchaseClick: (Purchase) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this throws IndexOutOfBoundsException, so the list's
        // item count should equal items.size.
        val purchase = items[index]
        val modifier = Modifier.fillMaxWidth()
        Card(
            modifier = modifier.clickable { onPurchaseClick(purchase) },
            content = { SalesPurchaseCard(purchase = purchase) },
        )
    }
}

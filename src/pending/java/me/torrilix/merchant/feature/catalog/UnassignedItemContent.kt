/*
 * Renders one row for a product that is in no collection. The list index picks the product.
 * ProductItem gets a null parent id plus the product's position and count within the unassigned
 * list.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Row of a product without a collection.
 */
internal class UnassignedItemContent(
    private val items: List<EditableProduct>,
    private val vm: PageEditViewModel,
    private val unassigned: List<EditableProduct>,
    private val onProductEdit: (EditableProduct, String?) -> Unit,
    private val assignTarget: MutableState<EditableProduct?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The position is taken within unassigned, not items; indexOf gives -1 if the product is
        // absent, so unassigned [X, Y] with item Y gives index 1 and siblingCount 2.
        val idx = unassigned.indexOf(item)
        ProductItem(
            vm = vm,
            product = item,
            parentCollectionId = null,
            index = idx,
            siblingCount = unassigned.size,
            onEdit = onProductEdit,
            onAssign = { assignTarget.value = item },
        )
    }
}

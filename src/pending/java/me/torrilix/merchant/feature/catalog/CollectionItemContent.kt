/*
 * Renders one product row in a collection's section of a lazy list; ProductItem gets the product's
 * position among the collection's members and the collection id, and its assign callback writes
 * the product into the shared assignTarget state.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Row of a product inside a collection.
 * Captures items+vm+collection+members+onProductEdit+assignTarget.
 */
internal class CollectionItemContent(
    private val items: List<EditableProduct>,
    private val vm: PageEditViewModel,
    private val collection: EditableCollection,
    private val members: List<EditableProduct>,
    private val onProductEdit: (EditableProduct, String?) -> Unit,
    private val assignTarget: MutableState<EditableProduct?>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val cid = collection.id
        // The position counts only this collection's members, not items; indexOf returns the first
        // equal element or -1 if absent, so members [A, B, C] with item C gives index 2 and
        // siblingCount 3.
        val idx = members.indexOf(item)
        ProductItem(
            vm = vm,
            product = item,
            parentCollectionId = cid,
            index = idx,
            siblingCount = members.size,
            onEdit = onProductEdit,
            onAssign = { assignTarget.value = item },
        )
    }
}

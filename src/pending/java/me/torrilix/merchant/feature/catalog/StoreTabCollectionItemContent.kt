/*
 * Renders one collection row in a lazy list. It reads counts and flags from the view model and
 * from shared UI state, then hands them, with remembered callback objects, to StoreCollectionItem.
 * The row keeps no state of its own. Expansion, the collection armed for deletion and the rename
 * target all live in MutableState holders that the caller passes in, and the callbacks write to
 * those holders.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class StoreTabCollectionItemContent(
    private val collection: EditableCollection,
    private val collectionIndex: Int,
    private val vm: PageEditViewModel,
    private val members: List<EditableProduct>,
    private val expanded: MutableState<Set<String>>,
    private val armedDeleteCollectionId: MutableState<String?>,
    private val renameTarget: MutableState<EditableCollection?>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // total counts every collection in the view model, not only the rows that are visible.
        val total = vm.collections.size
        // The sort argument receives the member count, so three products in members give sort = 3.
        val sort = members.size
        val open = expanded.isExpanded(collection.id)
        // The holder stores a single id, so at most one collection can be armed at a time, and a
        // null value leaves every row unarmed.
        val armed = armedDeleteCollectionId.value == collection.id
        // Each callback object is remembered with the values it captures as keys, so it is rebuilt
        // only when those change; onCancelDelete has no keys and is created once for this item.
        StoreCollectionItem(
            collection = collection,
            index = collectionIndex,
            total = total,
            sort = sort,
            expanded = open,
            armedDelete = armed,
            onToggle = remember(vm, collection) { PageSaveLambda(collection, vm, expanded) },
            onMoveUp = remember(vm, collectionIndex) { PageItemMoveLambda(vm, collectionIndex, 0) },
            onMoveDown = remember(vm, collectionIndex) { PageItemMoveLambda(vm, collectionIndex, 1) },
            onRename = remember(collection) { CollectionActionLambda(collection, renameTarget, 0) },
            onClearViaCampo = remember(vm, collection) { PageDeleteLambda(3, vm, collection) },
            onDelete = remember(collection) { CollectionActionLambda(collection, armedDeleteCollectionId, 1) },
            onCancelDelete = remember { StateResetLambda(armedDeleteCollectionId, 9) },
            onConfirmDelete = remember(vm, collection) { PageSaveLambda(vm, collection, armedDeleteCollectionId) },
        )
    }
}

/*
 * Fills a LazyListScope in a fixed order: the sticky header, an optional empty-state item, each
 * collection row followed by its products when expanded, then the unassigned group. Each group's
 * expansion is decided by isExpanded against the shared expandedCollection state, and the dialog
 * and selection states are passed on to the item content. Products are filtered per collection on
 * every call, so a product assigned to several collections is emitted once under each of them.
 */
package me.torrilix.merchant.feature.catalog

import kotlin.jvm.functions.Function2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.ArrayList

/**
 * Lazy-list content of the store tab: sticky header, one expandable group per
 * collection and the trailing «Sin colección» group.
 */
class CollectionListBuilder(
    private val products: List<EditableProduct>,
    private val viewModel: PageEditViewModel,
    private val unassignedProducts: ArrayList<EditableProduct>,
    private val onHeaderAction: Function1<*, *>,
    private val onCollectionAction: Function1<*, *>,
    private val showAddDialog: MutableState<Boolean>,
    private val showRenameDialog: MutableState<Boolean>,
    private val expandedCollection: MutableState<String?>,
    private val editingCollection: MutableState<EditableCollection?>,
    private val selectedCollection: MutableState<EditableCollection?>,
    private val onItemClick: Function2<*, *, *>,
    private val selectedItem: MutableState<EditableProduct?>,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    /**
     * Opting in is required because stickyHeader belongs to the experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyListScope,
    ): Unit {
        scope.run {
            // Sticky header with the product count and the add buttons.
            stickyHeader {
                storeHeaderContent(
                    viewModel = viewModel,
                    products = products,
                    onAddProduct = onHeaderAction,
                    onAddCollection = onCollectionAction,
                    onShowAdd = showAddDialog,
                    onShowRename = showRenameDialog,
                )
            }

            // Empty state — only when there are neither products nor collections.
            if (products.isEmpty() && viewModel.collections.isEmpty()) {
                // This item has no key and appears only while both lists are empty.
                item {
                    emptyCollectionsContent(viewModel)
                }
            }

            // One expandable row per collection, followed by its products when expanded.
            viewModel.collections.forEachIndexed { collIndex, col ->
                val colProducts = products.filter { col.id in it.collectionIds }
                // Item keys must be unique across the whole list. A collection with id 42 gets
                // "col_42", which is why its empty row adds the "_empty" suffix.
                item(key = "col_${col.id}") {
                    collectionItemContent(
                        col = col,
                        collIndex = collIndex,
                        viewModel = viewModel,
                        colProducts = colProducts,
                        expandedCollection = expandedCollection,
                        editingCollection = editingCollection,
                        selectedCollection = selectedCollection,
                    )
                }
                // When a collection is expanded but has no products, only the label shows, because
                // items over an empty list emits nothing.
                if (isExpanded(expandedCollection, col.id)) {
                    if (colProducts.isEmpty()) {
                        item(key = "col_${col.id}_empty") {
                            Text(COLLECTION_EMPTY_LABEL.SIN_PRODUCTOS, style = MaterialTheme.typography.bodySmall, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(start = 24.dp, bottom = 8.dp))
                        }
                    }
                    // A product listed in two collections is emitted twice, so these keys have to
                    // differ between groups, or the lazy list rejects the duplicate.
                    items(colProducts, key = CollectionKeySelector(col, 2)) { product ->
                        productItemContent(
                            product = product,
                            viewModel = viewModel,
                            col = col,
                            visibleProducts = colProducts,
                            onItemClick = onItemClick,
                            selectedItem = selectedItem,
                        )
                    }
                }
            }

            // «Sin colección» group, always rendered after the collections, with the
            // same expand/collapse affordance.
            item(key = "col_sin_coleccion") {
                // This header is emitted on every call, even when there are no products or
                // collections at all.
                unassignedHeaderContent(
                    viewModel = viewModel,
                    expandedCollection = expandedCollection,
                    unassignedProducts = unassignedProducts,
                )
            }
            // The sentinel id "__sin_coleccion__" is stored in the same expandedCollection state
            // that holds real collection ids.
            if (isExpanded(expandedCollection, "__sin_coleccion__")) {
                if (unassignedProducts.isEmpty()) {
                    item(key = "sin_coleccion_empty") {
                        Text(COLLECTION_EMPTY_LABEL.TODOS_EN_COLECCIONES, style = MaterialTheme.typography.bodySmall, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(start = 24.dp, bottom = 8.dp))
                    }
                }
                // A null col marks these items as unassigned, and the unassigned list is passed as
                // visibleProducts so item actions work within this group.
                items(unassignedProducts, key = { it.key }) { product ->
                    productItemContent(
                        product = product,
                        viewModel = viewModel,
                        col = null,
                        visibleProducts = unassignedProducts,
                        onItemClick = onItemClick,
                        selectedItem = selectedItem,
                    )
                }
            }

        }
    }
}

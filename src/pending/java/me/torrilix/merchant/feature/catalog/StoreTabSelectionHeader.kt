/*
 * Adapts the selection bar for use as a lazy list item by placing it inside a Surface with a 2 dp
 * shadow.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

internal class StoreTabSelectionHeader(
    private val vm: PageEditViewModel,
    private val filtered: List<EditableProduct>,
    private val onImportCsv: () -> Unit,
    private val onImportLink: () -> Unit,
    private val showAddProduct: MutableState<Boolean>,
    private val showAddCollection: MutableState<Boolean>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Surface(shadowElevation = 2.dp) {
            // A new StoreTabSelectionBarContent is built on every recomposition and invoked at
            // once with (), with all arguments passed through unchanged; the lazy item scope
            // itself goes unused.
            StoreTabSelectionBarContent(
                vm = vm,
                filtered = filtered,
                onImportCsv = onImportCsv,
                onImportLink = onImportLink,
                showAddProduct = showAddProduct,
                showAddCollection = showAddCollection,
            )()
        }
    }
}

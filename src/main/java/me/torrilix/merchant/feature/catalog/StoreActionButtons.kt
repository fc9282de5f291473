/*
 * Emits four action buttons into a flow row. Add product and Add collection only set their shared
 * dialog flags to true, and nothing here sets them back. The two import buttons pass the view
 * model to handlers supplied by the caller.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@OptIn(ExperimentalLayoutApi::class)
private class StoreActionButtons(
    private val onImportCsv: (PageEditViewModel) -> Unit,
    private val vm: PageEditViewModel,
    private val onImportLink: (PageEditViewModel) -> Unit,
    private val showAddProduct: MutableState<Boolean>,
    private val showAddCollection: MutableState<Boolean>,
) {
    /**
     * Because this is declared as an extension on FlowRowScope, it can only be called from inside
     * a FlowRow's content block.
     */
    @Composable fun FlowRowScope.invoke() {
        Button(
            onClick = { showAddProduct.value = true },
            modifier = Modifier.testTag("store_add_product"),
        ) { Text("Add product") }
        OutlinedButton(onClick = { showAddCollection.value = true }) { Text("Add collection") }
        OutlinedButton(onClick = { onImportCsv(vm) }) { Text("Import CSV") }
        OutlinedButton(onClick = { onImportLink(vm) }) { Text("Import from link") }
    }
}

/*
 * Builds the bar above the product list: a status row, then a wrapping row of import and add
 * actions. The status row depends on how many product keys are selected in the view model. With
 * none selected it shows totals and the autosave indicator; otherwise it shows a selection count
 * with cancel and delete buttons wired directly to view model methods. The import callbacks and
 * add-dialog flags are only forwarded to StoreTabImportButtons.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class StoreTabSelectionBarContent(
    private val vm: PageEditViewModel,
    private val filtered: List<EditableProduct>,
    private val onImportCsv: () -> Unit,
    private val onImportLink: () -> Unit,
    private val showAddProduct: MutableState<Boolean>,
    private val showAddCollection: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // sel is read once here, so the label and the button choice below use the same
                // count.
                val sel = vm.selectedProductKeys.size
                // With 12 filtered products and 3 collections the label reads "12 productos · 3
                // colecciones", and with 2 selected it reads "2 seleccionados"; the product count
                // follows the filter, while the collection count covers all of vm.collections.
                Text(
                    if (sel == 0) "${filtered.size} productos · ${vm.collections.size} colecciones" else "$sel seleccionados",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleSmall,
                )
                if (sel > 0) {
                    TextButton(onClick = vm::clearSelection) { Text("Cancelar") }
                    Spacer(Modifier.width(4.dp))
                    Button(
                        onClick = vm::deleteSelectedProducts,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                    ) { Text("Eliminar") }
                } else {
                    // The autosave status is hidden while a selection is active, because the
                    // selection actions take its place.
                    AutosaveIndicator(status = vm.autosaveStatus, onRetry = vm::retryAutosave)
                }
            }
            // FlowRow moves buttons onto further lines when they do not fit the width, keeping 8
            // dp between them.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                StoreTabImportButtons(onImportCsv, vm, onImportLink, showAddProduct, showAddCollection)
            }
        }
    }
}

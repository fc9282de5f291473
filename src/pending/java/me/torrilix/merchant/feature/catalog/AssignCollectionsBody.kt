/*
 * Shows a product's name as a caption, then either a hint when there are no collections or a
 * checklist of them. Each row reads and toggles the selected set of collection ids held in the
 * passed-in state. The state is hoisted, so the caller owns it and can read the final selection
 * elsewhere.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
internal fun AssignCollectionsBody(
    product: EditableProduct,
    collections: List<EditableCollection>,
    selected: MutableState<Set<String>>,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = product.name.ifBlank { "(sin nombre)" },
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(8.dp))
        if (collections.isEmpty()) {
            Text("No hay colecciones. Créalas con «Añadir colección» en la Tienda.")
        } else {
            // Capping the height at 320 dp makes a long list scroll inside this body instead of
            // growing it without limit.
            LazyColumn(modifier = Modifier.heightIn(max = 320.dp)) {
                // Keying by id keeps each row's identity stable when the list changes; ids must be
                // unique, because LazyColumn throws on duplicate keys.
                items(collections, key = { it.id }) { collection ->
                    CollectionRowItem(selected, collection)
                }
            }
        }
    }
}

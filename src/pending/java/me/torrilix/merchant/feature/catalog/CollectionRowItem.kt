/*
 * Draws one collection as a full-width clickable row with a checkbox and the collection's name,
 * toggling that collection's id in the shared selection set.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun CollectionRowItem(
    selected: MutableState<Set<String>>,
    collection: EditableCollection,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable {
                    // This builds a new set instead of mutating the old one, so the assignment
                    // triggers recomposition; for example, {a} toggled on row b gives {a, b}, and
                    // again gives {a}.
                    selected.value =
                        if (collection.id in selected.value) selected.value - collection.id else selected.value + collection.id
                }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Null onCheckedChange makes the checkbox display-only, so a tap toggles once through the
        // row's click.
        Checkbox(checked = collection.id in selected.value, onCheckedChange = null)
        // Hidden collections stay selectable but get an (Oculta) suffix.
        Text(
            text = if (collection.isHidden) "${collection.name} (Oculta)" else collection.name,
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

/*
 * Draws the header of the section of products without a collection: a full-width row holding a
 * toggle button, a title and the product count, followed by a divider. The toggle icon depends on
 * the shared expanded set. The button's click handler is built from the view model, that same set
 * and the value 0.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Header row of the products without a collection, with an expand toggle
 * and the product count.
 */
internal class UnassignedHeader(
    private val vm: PageEditViewModel,
    private val expanded: MutableState<Set<String>>,
    private val unassigned: List<EditableProduct>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The click handler is an AddNoteAction instance given the view model, the shared
            // expanded set and 0, not an inline lambda.
            IconButton(onClick = AddNoteAction(vm, expanded, 0)) {
                // ExpandLess is shown when isExpanded reports this section's fixed key as present
                // in the expanded state, ExpandMore otherwise.
                Icon(
                    if (isExpanded(expanded, "__sin_coleccion__")) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = "Expandir",
                )
            }
            // weight(1f) gives the text column the width left over after the button, so the button
            // keeps its size in the row.
            Column(Modifier.weight(1f)) {
                Text("Sin colección", style = MaterialTheme.typography.titleMedium)
                // The count is the size of the unassigned list captured at construction, so a list
                // of 3 shows "3 productos" and an empty list shows "0 productos".
                Text(
                    "${unassigned.size} productos",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // The divider is a second child of this item, emitted after the Row, so it follows the
        // header.
        HorizontalDivider()
    }
}

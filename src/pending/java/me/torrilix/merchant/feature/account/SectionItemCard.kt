/*
 * Renders one account section as a full-width clickable card, looked up from the list by index
 * when drawn. The card shows the section's label above its note in a padded column and reports
 * taps back through onSectionClick with that section.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Clickable card for one section of the list, showing its title and description.
class SectionItemCard(
    private val items: List<AccountSection>,
    private val onSectionClick: (AccountSection) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws if index is outside items, so the caller must pass positions counted over this
        // same list.
        val section = items[index]
        // The click handler captures this section, so a tap reports the item that was drawn rather
        // than looking it up by index again.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSectionClick(section) },
        ) {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(text = section.label, style = MaterialTheme.typography.titleMedium)
                Text(
                    text = section.note,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

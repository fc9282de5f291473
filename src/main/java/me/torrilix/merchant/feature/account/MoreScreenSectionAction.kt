/*
 * Renders one account section as a clickable card showing its label and description, and reports
 * the section's route to the caller when it is tapped. A disabled section gets a muted label
 * colour and a suffixed description. The onClick has no enabled check, so a disabled card still
 * reports its route.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AccountSectionCard(
    section: AccountSection,
    onSectionClick: (String) -> Unit,
) {
    // Only the route string goes up; the caller decides what a tap leads to.
    Card(onClick = { onSectionClick(section.route) }) {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                section.label,
                color = if (section.enabled) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                style = MaterialTheme.typography.titleSmall,
            )
            // For a disabled section with description "Pagos", this shows "Pagos (disponible
            // cuando el backend lo confirme)".
            Text(
                if (section.enabled) {
                    section.description
                } else {
                    "${section.description} (disponible cuando el backend lo confirme)"
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

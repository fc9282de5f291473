/*
 * Fills an account card with the name, email and plan label from the profile response. A missing
 * or blank name falls back to a generic heading. A missing or blank email drops that line, so the
 * card always has a title and a plan line. As a ColumnScope extension it can only be called inside
 * a Column, and it adds its own padded inner Column.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.core.network.MeResponse

@Composable
private fun ColumnScope.MoreScreenCardContent(me: MeResponse) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // A blank name such as "  " counts as missing, so "Tu cuenta" is shown instead of an empty
        // title.
        Text(
            me.user?.name?.takeIf { it.isNotBlank() } ?: "Tu cuenta",
            style = MaterialTheme.typography.titleMedium,
        )
        me.user?.email?.takeIf { it.isNotBlank() }?.let { email ->
            Text(
                email,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Text(
            planLabel(me.plan, me.planActive),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/*
 * Draws one gateway as a card: a header with its type and status badges, a line of failover,
 * currency and ID details, and a button that reveals its credentials. The `expanded` flag lives in
 * the row, while `credentialsUnlocked` and `onRequestUnlock` come from the caller. The credential
 * list is drawn only when the row is expanded and the caller reports an unlock. While locked, the
 * first tap on a collapsed row calls `onRequestUnlock` instead of expanding.
 */
package me.torrilix.merchant.feature.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun GatewayRow(
    gateway: GatewayDto,
    credentialsUnlocked: Boolean,
    onRequestUnlock: () -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            // A missing type shows as "Unknown"; otherwise only the first character is uppercased,
            // so "card" becomes "Card" and an empty string stays empty.
            val typeLabel = gateway.gatewayType?.replaceFirstChar { it.uppercaseChar() } ?: "Unknown"
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    typeLabel,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                )
                // The weighted spacer takes the leftover width, pushing the badges to the right
                // edge of the row.
                Spacer(Modifier.weight(1f))
                if (gateway.isPrimary) {
                    Badge("Primary", MaterialTheme.colorScheme.primary)
                    Spacer(Modifier.width(6.dp))
                }
                Badge(
                    if (gateway.isActive) "Active" else "Inactive",
                    if (gateway.isActive) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.outline,
                )
            }
            Spacer(Modifier.height(4.dp))
            // Segments are joined with " · ", e.g. order 2, currencies [USD, EUR] and id 7 give
            // "Failover order: 2 · Currencies: USD, EUR · ID: 7". An empty currency list or a null
            // id drops that segment, and a null order shows a dash.
            val meta = buildString {
                append("Failover order: ${gateway.failoverOrder ?: "—"}")
                if (gateway.supportedCurrencies.isNotEmpty()) {
                    append(" · Currencies: ${gateway.supportedCurrencies.joinToString(", ")}")
                }
                gateway.id?.let { append(" · ID: $it") }
            }
            Text(meta, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)

            // Asks for an unlock first while credentials are still locked, otherwise toggles the list.
            val onToggle = remember(credentialsUnlocked, onRequestUnlock) {
                {
                    // `expanded` is read through its state delegate when the click runs, so keying
                    // the lambda on it is not needed. An already expanded row can always be
                    // collapsed, even after credentials are locked again.
                    if (!expanded && !credentialsUnlocked) {
                        onRequestUnlock()
                    } else {
                        expanded = !expanded
                    }
                    Unit
                }
            }
            TextButton(onClick = onToggle) {
                // The label is rebuilt from both keys. Collapsed and locked gives the vault
                // prompt, and any expanded row gives "Hide credentials", even when it is locked.
                val toggleLabel by remember(expanded, credentialsUnlocked) {
                    derivedStateOf {
                        when {
                            !expanded && !credentialsUnlocked -> "Vault — authenticate to view credentials"
                            expanded -> "Hide credentials"
                            else -> "Show credentials"
                        }
                    }
                }
                Text(toggleLabel)
            }

            // Both conditions are needed, so a row left expanded hides its credentials as soon as
            // the caller reports them locked, and shows them again on the next unlock.
            if (expanded && credentialsUnlocked) {
                val creds = gateway.credentials
                // A null or empty credentials collection both end up in this message rather than
                // an empty list.
                if (creds.isNullOrEmpty()) {
                    Text(
                        "The server did not return credentials for this gateway.",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                } else {
                    // Each entry is drawn as "key: value" in plain text, in the collection's own
                    // iteration order.
                    creds.forEach { (k, v) ->
                        Text("$k: $v", style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}

/*
 * Builds the content of one purchase card in the sales list from a Purchase, using formatAmount,
 * translateStatus and formatDateTime for the shown text. It returns a ColumnScope lambda rather
 * than drawing anything itself, so the caller must invoke it inside a column-scoped container such
 * as a card body.
 */
package me.torrilix.merchant.feature.sales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import me.torrilix.merchant.feature.calls.formatDateTime

// Content for one purchase row in the list: row with weighted product name +
// amount, then customer/status and optional date line.
internal fun PurchaseCardContent(
    purchase: Purchase,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(12.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {

            // weight(1f) gives the name all width the amount does not need, so a long name wraps
            // while the amount stays at full width on the right.
            Text(
                text = purchase.productDisplayName,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = formatAmount(purchase.currency, purchase.amountCents),
                style = MaterialTheme.typography.titleMedium,
            )
        }

        // Customer name and translated status are joined with a middle dot, e.g. "Ana" and status
        // text "S" give "Ana · S".
        val supportingText =
            purchase.customerDisplayName + " · " + translateStatus(purchase.status)

        Text(
            text = supportingText,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        val line = formatDateTime(purchase.createdAt)
        // The date line is left out entirely when the formatted text is empty or only whitespace.
        if (!line.isBlank()) {
            Text(
                text = line,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/*
 * Renders loosely typed transaction maps as rows within a caller's Column: amount with currency
 * and optional status, then note, ID and date lines, each row followed by a divider. Several
 * fields fall back to a second key.
 */
package me.torrilix.merchant.feature.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.TransactionsSectionContent(
    transactions: List<Map<String, Any?>>,
) {
    if (transactions.isEmpty()) {
        Text("No transactions yet.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
    for (tx in transactions) {
        // Numeric amounts are formatted with toString, so 12.5 shows as "12.5"; values of other
        // types go through readString.
        val amount = (tx["amount"] as? Number)?.toString() ?: readString(tx, "amount")
        val currency = readString(tx, "currency").orEmpty()
        val status = readString(tx, "status")
        // Each ?: chain prefers the first key, so id is used over transaction_id whenever
        // readString yields a value for id.
        val id = readString(tx, "id") ?: readString(tx, "transaction_id")
        val date = readString(tx, "created_at") ?: readString(tx, "date")
        val note = readString(tx, "description") ?: readString(tx, "note")
        Column(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // trim drops the trailing space when currency is empty, so amount 10 with no
                // currency shows "10"; a missing amount shows a dash.
                Text((amount?.let { "$it $currency" } ?: "—").trim(), fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.weight(1f))
                status?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
            }
            // listOfNotNull drops absent fields, so only present lines render, always in note, ID,
            // date order.
            for (line in listOfNotNull(note, id?.let { "ID: $it" }, date)) {
                Text(line, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        HorizontalDivider()
    }
}

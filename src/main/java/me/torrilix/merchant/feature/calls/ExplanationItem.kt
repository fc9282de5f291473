/*
 * Shows a call's explanation string as a lazy-list item in medium body type, using the muted
 * onSurfaceVariant color.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.ExplanationItem(explanation: String) {
    Text(
        text = explanation,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

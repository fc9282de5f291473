/*
 * Renders a compact autosave status from the given value: nothing when idle, a small spinner with
 * a saving label, a primary-tinted check with a saved label, or a retry button on error. The
 * caller owns the status and the retry callback, and the composable keeps no state of its own.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AutosaveIndicator(
    status: AutosaveStatus,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (status) {
        // IDLE emits nothing, so the caller's modifier goes unused and no space is taken.
        AutosaveStatus.IDLE -> Unit
        AutosaveStatus.SAVING -> Row(
            modifier = modifier.padding(end = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The spinner is 16 dp, the same size as the check icon used when saved.
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(6.dp))
            Text("Guardando…", style = MaterialTheme.typography.bodySmall)
        }
        AutosaveStatus.SAVED -> Row(
            modifier = modifier.padding(end = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Because contentDescription is null, accessibility services skip the icon and the
            // text next to it carries the meaning.
            Icon(
                Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.width(4.dp))
            Text(
                "Guardado",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary,
            )
        }
        // The error state leaves off the end padding that the other states add, and a tap calls
        // onRetry directly.
        AutosaveStatus.ERROR -> TextButton(
            onClick = onRetry,
            modifier = modifier,
        ) {
            Text("Reintentar", color = MaterialTheme.colorScheme.error)
        }
    }
}

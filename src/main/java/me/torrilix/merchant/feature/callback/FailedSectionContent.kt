/*
 * Renders the failure view of the callback flow as a padded column that shows the failed state's
 * message above a Dismiss button, which hands control back through onDismiss.
 */
package me.torrilix.merchant.feature.callback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.FailedSection(state: CallbackFlowState, onDismiss: () -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The cast throws ClassCastException unless state is CallbackFlowState.Failed, so callers
        // must choose this section only for that state.
        Text((state as CallbackFlowState.Failed).message)
        TextButton(onClick = onDismiss) { Text("Dismiss") }
    }
}

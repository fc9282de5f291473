/*
 * Renders a verification result as a list of steps, each marked with a check or cross and coloured
 * by success. Failed steps also show their fix text, and the probe's detail appears only when
 * there are no steps.
 */
package me.torrilix.merchant.feature.infra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.ProbeCardContent(probe: CfProbe) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Resultado de la verificación", style = MaterialTheme.typography.titleMedium)
        val steps = probe.steps.orEmpty()
        steps.forEach { step ->
            val marker = if (step.isOk) "✓" else "✗"
            // The label falls back to the scope, then to an empty string, so a step with neither
            // shows just its marker.
            val headline = marker + " " + (step.label ?: step.scope ?: "")
            val color = if (step.isOk) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
            Text(headline, color = color, style = MaterialTheme.typography.bodyMedium)
            if (!step.isOk) step.fix?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        // A null steps list also lands here, because orEmpty turned it into an empty list.
        if (steps.isEmpty()) {
            probe.detail?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

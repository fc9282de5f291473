/*
 * Renders one export job as two text lines: a bold title built from format, profile and localized
 * frequency, and a muted status line. Missing values fall back to defaults instead of showing
 * "null": format becomes "CSV" and profile becomes "full".
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun ExportsJobContent(job: ExportJob) {
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        val fmt = job.format?.uppercase() ?: "CSV"
        val title = "$fmt · ${job.profile ?: "full"} · ${localizeFrequency(job.frequency)}"
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        // Status is trimmed and lowercased before matching, so " Done " shows "Completada". A
        // blank status shows "—", and so does a null one, through the else branch. Any other value
        // is shown exactly as stored, untrimmed.
        val status = when (job.status?.trim()?.lowercase()) {
            "scheduled" -> "Programada"
            "completed", "done" -> "Completada"
            "failed" -> "Falló"
            "" -> "—"
            else -> job.status ?: "—"
        }
        // Each suffix is empty when its field is null, giving "Estado: Completada · 120 filas ·
        // <createdAt>" or just "Estado: Completada".
        val rowSuffix = job.rowCount?.let { " · $it filas" }.orEmpty()
        val timestamp = job.createdAt?.let { " · $it" }.orEmpty()
        Text(
            "Estado: $status$rowSuffix$timestamp",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

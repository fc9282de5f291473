/*
 * Renders a call's diagnostic data as a section with Spanish labels. It shows a failure summary,
 * key/value environment rows, one line per recorded stage and one line per error. Each subsection
 * is drawn only when its data is present. Stage and error lines join only the non-null fields, so
 * missing values simply vanish from the text.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class DiagnosticsSectionLambda(private val diagnostics: CallDiagnostics) {
    val Lambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Diagnóstico", style = MaterialTheme.typography.titleMedium)

            val failStage = diagnostics.failureStage
            val failClass = diagnostics.failureClass
            // The line is shown when either field has content, and blank parts are filtered out of
            // the join. For example, stage "connect" with a blank class gives "Fallo: connect".
            if (!failStage.isNullOrBlank() || !failClass.isNullOrBlank()) {
                Text(
                    text = "Fallo: " + listOfNotNull(
                        failStage?.takeIf { it.isNotBlank() },
                        failClass?.takeIf { it.isNotBlank() }
                    ).joinToString(" · "),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.error
                )
            }

            // Each envLines element is destructured into key and value, which are passed in that
            // order to DetailRow.
            diagnostics.envLines.forEach { (k, v) -> DetailRow(k, v) }

            if (diagnostics.stages.isNotEmpty()) {
                // This spacer adds to the column's 4dp spacing to set the stages block apart.
                Spacer(Modifier.height(4.dp))
                Text(text = "Etapas", style = MaterialTheme.typography.labelLarge)
                // A null ok omits the status word, and false prints "falló". Status and ms go
                // through toInt and toLong so they print as whole numbers; for example, status
                // 200.0 with ms 153.0 prints "HTTP 200 · 153 ms".
                diagnostics.stages.forEach { st ->
                    val txt = listOfNotNull(
                        st.stage,
                        st.ok?.let { if (it) "ok" else "falló" },
                        st.status?.let { "HTTP ${it.toInt()}" },
                        st.code?.let { "código $it" },
                        st.ms?.let { "${it.toLong()} ms" },
                        st.detail
                    ).joinToString(" · ")
                    Text(text = txt, style = MaterialTheme.typography.bodySmall)
                }
            }

            if (diagnostics.errors.isNotEmpty()) {
                Spacer(Modifier.height(4.dp))
                Text(text = "Errores", style = MaterialTheme.typography.labelLarge)
                // Error parts are joined with spaces, and the stage is wrapped in parentheses. For
                // example, name "Timeout", a null message and stage "dial" give "Timeout (dial)".
                diagnostics.errors.forEach { err ->
                    Text(
                        text = listOfNotNull(
                            err.name,
                            err.message,
                            err.stage?.let { "($it)" }
                        ).joinToString(" "),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    }
}

/*
 * Renders the information tab as a composable that the caller invokes like a function, emitting an
 * autosave row followed by section cards straight into the caller's layout. Field values and edits
 * flow through the shared PageEditViewModel. The only state kept here is the draft training note,
 * held in remembered local state until the add button hands it to the model.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** Contenido de la pestaña de información: indicador de autoguardado y las secciones Información,
 * Contacto y voz, Ubicación, Horario de citas y Entrenamiento del agente. */
internal class InfoTabContent(private val model: PageEditViewModel) {
    /**
     * The operator lets callers write InfoTabContent(model)() and emits several siblings without
     * its own container, so the caller's layout decides how they stack.
     */
    @Composable operator fun invoke() {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f makes the hint take all leftover width, pushing the autosave indicator to
            // the row's end.
            Text(
                "Se guarda automáticamente al confirmar cada campo.",
                modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            AutosaveIndicator(model.autosaveStatus, onRetry = model::retryAutosave)
        }

        sectionCard("Información") { InfoTabInformation(model) }
        sectionCard("Contacto y voz") { InfoTabContactAndVoice(model) }
        sectionCard("Ubicación") { InfoTabLocation(model) }
        sectionCard("Horario de citas") {
            Text(
                "Ventana en la que se ofrecen citas durante la llamada (HH:MM, 24 h).",
                color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall,
            )
            // Each field shows the model's current value and sends every change straight to the
            // matching setter.
            hoursField("Desde", model.apptHoursStart) { model.setApptHoursStart(it) }
            hoursField("Hasta", model.apptHoursEnd) { model.setApptHoursEnd(it) }
        }
        sectionCard("Entrenamiento del agente") {
            Text(
                "Lo que le enseñas a tu agente. Se guarda al añadir o quitar una nota.",
                color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall,
            )
            // The placeholder appears only for an empty list, so it and the note rows never show
            // together.
            if (model.trainingNotes.isEmpty()) {
                Text("Sin notas todavía.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            model.trainingNotes.forEachIndexed { i, note ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(note.text, modifier = Modifier.weight(1f))
                    // The delete button passes the note's list position, not the note itself, to
                    // removeTrainingNote.
                    IconButton(onClick = { model.removeTrainingNote(i) }) {
                        Icon(imageVector = Icons.Outlined.Delete, contentDescription = "Quitar nota")
                    }
                }
            }
            // The draft lives only in this composition via remember, outside the model, so it is
            // not saved until added.
            var note by remember { mutableStateOf("") }
            OutlinedTextField(
                value = note, onValueChange = { note = it }, modifier = Modifier.fillMaxWidth(),
                label = { Text("Nueva nota") }, minLines = 2,
            )
            // The click adds the draft before resetting it to empty. A draft of only spaces keeps
            // the button disabled.
            Button(
                onClick = { model.addTrainingNote(note); note = "" },
                modifier = Modifier.testTag("add_training_note"), enabled = note.isNotBlank(),
            ) { Text("Añadir nota") }
        }
        Spacer(Modifier.height(12.dp))
    }
}

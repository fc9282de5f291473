/*
 * Renders a ticket-creation form whose fields read from and write back to the held
 * CreateTicketViewModel through its properties and setters. Recomposition redraws counters, error
 * states and hints from the view model's current values. validate() is read twice per pass, once
 * for the inline hint and once to gate submitting, while isSending swaps the button label for a
 * spinner.
 */
package me.torrilix.merchant.feature.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CreateTicketScreenContent(
    private val viewModel: CreateTicketViewModel,
) {

    @Composable
    operator fun invoke(values: PaddingValues) {
    // The incoming padding is applied outside verticalScroll, so it stays fixed. The 16.dp padding
    // after it belongs to the scrolled content.
    Column(
        modifier = Modifier
            .padding(values)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The 140 limit only colours the field and the counter, and typing past it is not blocked,
        // so a 150-character subject shows 150/140 in the error state.
        OutlinedTextField(
            value = viewModel.subject,
            onValueChange = viewModel::setSubject,
            label = { Text("Asunto") },
            placeholder = { Text("Resumen corto del problema") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
            isError = viewModel.subject.length > 140,
            supportingText = {
                Text("${viewModel.subject.length}/140")
            },
        )

        // Kind selector.
        Text("Tipo", style = MaterialTheme.typography.titleSmall)
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both chips get the current kind and the same setter. They differ only in their label
            // and the value string they carry.
            KindChip(
                label = "Problema",
                value = "problem",
                selected = viewModel.kind,
                onSelect = viewModel::setKind,
            )
            KindChip(
                label = "Sugerencia",
                value = "feature",
                selected = viewModel.kind,
                onSelect = viewModel::setKind,
            )
        }

        // As with the subject, 8000 is a display limit here: the counter and error colour change,
        // but setBody still receives every edit.
        OutlinedTextField(
            value = viewModel.body,
            onValueChange = viewModel::setBody,
            label = { Text("Descripción") },
            placeholder = { Text("Contale al equipo qué pasó, qué esperabas y pasos para reproducir") },
            modifier = Modifier.fillMaxWidth(),
            isError = viewModel.body.length > 8000,
            supportingText = {
                Text("${viewModel.body.length}/8000")
            },
            minLines = 5,
        )

        // Inline validation hint.
        viewModel.validate()?.let { msg ->
            Text(
                msg,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The view model's error is shown apart from the validation hint, so both can appear at
        // once.
        viewModel.error?.let { msg ->
            Text(msg, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }

        Spacer(Modifier.height(8.dp))
        // The button is enabled only when validate() returns null and no send is running, so it
        // cannot be pressed again while isSending is true.
        Button(
            onClick = viewModel::submit,
            enabled = viewModel.validate() == null && !viewModel.isSending,
            modifier = Modifier.fillMaxWidth(),
        ) {
            if (viewModel.isSending) {
                CircularProgressIndicator(
                    strokeWidth = 2.dp,
                    modifier = Modifier.size(18.dp),
                )
            } else {
                Text("Enviar reporte")
            }
        }
    }

}

}

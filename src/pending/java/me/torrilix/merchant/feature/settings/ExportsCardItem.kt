/*
 * Builds a card form where the user picks an export format, profile and frequency from three rows
 * of outlined buttons and then submits with a full-width button. Every option button's click
 * handler is an ExportsValueTask that carries the view model, the option and an index telling
 * which field it sets: 0 for format, 1 for profile and 2 for frequency. The option labels and the
 * submit button's enabled flag read the shared ExportsUiState through stateDelegate. The view
 * model therefore receives the selections and the submit action, and it publishes the state that
 * this form shows back.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Inline scheduled-export form. The server offers no way to delete schedules,
 * so no delete button is rendered.
 */
@Composable
private fun ExportsCardItem(viewModel: ExportsViewModel, stateDelegate: State<ExportsUiState>) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Programar exportación", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Text("Formato", style = MaterialTheme.typography.labelMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (option in EXPORT_FORMATS) {
                    // The handler is remembered per view model and option, so recomposition reuses
                    // the same object and rebuilds it only when either key changes. Index 0 marks
                    // a format choice.
                    OutlinedButton(
                        onClick = remember(viewModel, option) { ExportsValueTask(taskReceiver = viewModel, taskArgument = option, taskIndex = 0) },
                        content = { ExportsFormatLabel(option = option, stateDelegate = stateDelegate) },
                    )
                }
            }
            Text("Perfil", style = MaterialTheme.typography.labelMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (option in EXPORT_PROFILES) {
                    // Index 1 routes this choice to the profile field; reusing 0 or 2 here would
                    // overwrite format or frequency instead.
                    OutlinedButton(
                        onClick = remember(viewModel, option) { ExportsValueTask(taskReceiver = viewModel, taskArgument = option, taskIndex = 1) },
                        content = { ExportsProfileLabel(option = option, stateDelegate = stateDelegate) },
                    )
                }
            }
            Text("Frecuencia", style = MaterialTheme.typography.labelMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (option in EXPORT_FREQUENCIES) {
                    // Index 2 marks a frequency choice.
                    OutlinedButton(
                        onClick = remember(viewModel, option) { ExportsValueTask(taskReceiver = viewModel, taskArgument = option, taskIndex = 2) },
                        content = { ExportsFrequencyLabel(option = option, stateDelegate = stateDelegate) },
                    )
                }
            }
            // Reading stateDelegate.value during composition makes the button recompose when busy
            // flips, disabling it while busy is true. This blocks repeated submits while work is
            // running. The action task is keyed only on the view model, since its argument is
            // fixed at 1.
            Button(
                onClick = remember(viewModel) { ExportsActionTask(taskReceiver = viewModel, taskArgument = 1) },
                enabled = !stateDelegate.value.busy,
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Programar exportación") }
            // This text tells the user that the schedule is stored only on confirmation, so
            // selecting options alone saves nothing.
            Text(
                "La programación se guarda al confirmar. El servidor no ofrece borrar programaciones desde la API, así que aquí no verás un botón de borrado que no exista.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

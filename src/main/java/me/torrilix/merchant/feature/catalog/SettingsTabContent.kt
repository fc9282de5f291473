/*
 * Renders the page editor's settings tab from one PageEditViewModel, which is passed to each
 * section object and which the delete controls read and write. An autosave row comes first, then
 * four titled sections, then a danger zone. Deleting takes two steps: the outlined button sets
 * isDeleteArmed, which swaps it for a warning and a confirm/cancel row. Confirming calls
 * deletePage, and while isDeleting is true both buttons are disabled and a spinner shows.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** Settings tab body: autosave indicator + the four sections + delete-page danger zone. */
internal class SettingsTabContent(
    private val model: PageEditViewModel,
) : ComposableContent {
    @Composable
    override fun invoke() {
    // The weight(1f) on the text lets it take the leftover width, so the indicator keeps its own
    // size at the row's end.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            "Cada cambio se guarda automáticamente.",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.weight(1f),
        )
        // The retry callback is handed to the indicator as a method reference, so the indicator
        // never needs the model itself.
        AutosaveIndicator(model.autosaveStatus, onRetry = model::retryAutosave)
    }

    sectionCard("Estado", StatusSectionContent(model))
    sectionCard("Identidad web", IdentitySectionContent(model))
    sectionCard("Dominio personalizado", DomainSectionContent(model))
    sectionCard("Funciones", FeaturesSectionContent(model))

    sectionCard("Zona de peligro") {
    Text(
        "Eliminar la página borra su catálogo y deja de recibir llamadas. No se puede deshacer.",
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    // The error is copied into a local val so the null check smart-casts it to String for Text.
    val deleteErr = model.deleteError
    if (deleteErr != null) {
    Text(deleteErr, color = MaterialTheme.colorScheme.error)
    }
    // isDeleteArmed chooses between the arm button and the confirmation UI. Arming also clears any
    // earlier delete error, so a stale message is not shown beside a new attempt.
    if (!model.isDeleteArmed) {
    OutlinedButton(
        onClick = {
            model.isDeleteArmed = true
            model.deleteError = null
        },
        modifier = Modifier.testTag("delete_page_button"),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = MaterialTheme.colorScheme.error,
        ),
    ) {
        DeleteArmLabel()
    }
    } else {
    Text(
        "¿Seguro? Esta acción es permanente.",
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.error,
    )
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Disabling the button while isDeleting is true keeps repeated taps from calling
        // deletePage again during the same deletion.
        Button(
            onClick = model::deletePage,
            enabled = !model.isDeleting,
            modifier = Modifier.testTag("delete_page_confirm"),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error,
            ),
        ) {
            if (model.isDeleting) {
                CircularProgressIndicator(
                    strokeWidth = 2.dp,
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
            Text("Sí, eliminar")
        }
        // Cancel only disarms, leaving deleteError as it is. It is disabled during deletion, so
        // the confirmation UI can't be hidden mid-request.
        TextButton(
            onClick = { model.isDeleteArmed = false },
            enabled = !model.isDeleting,
        ) {
            DisarmLabel()
        }
    }
    }
    }
    // The spacer comes after every section, giving 12.dp of space at the bottom of the tab.
    Spacer(Modifier.height(12.dp))
    }
}

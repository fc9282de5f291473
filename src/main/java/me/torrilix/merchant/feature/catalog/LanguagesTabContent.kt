/*
 * Renders the languages tab: a hint row with the autosave status, then one row per supported
 * language inside a section card. Each row reads the view model's active language set and default
 * language. The radio button sets the default and then calls autosaveConfigIfChanged, while the
 * switch calls addLanguage or removeLanguage. The radio is enabled only for active languages, and
 * the default's switch is disabled.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** Tab Idiomas: idiomas activables (switch) + idioma por defecto (radio). */
@Composable
internal fun LanguagesTab(vm: PageEditViewModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            "Activa idiomas y elige el predeterminado. Cada cambio se guarda solo.",
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // The retry action is wired to retryAutosave so a failed save can be retried from this
        // row.
        AutosaveIndicator(status = vm.autosaveStatus, onRetry = vm::retryAutosave)
    }
    SectionCard("Idiomas de la página") {
        // Every supported language gets a row, not only active ones, so an inactive language can
        // still be switched on here.
        SUPPORTED_LANGUAGES.forEach { lang ->
            val active = lang.code in vm.languages
            val isDefault = lang.code == vm.defaultLanguage
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Disabled while the language is inactive, so a language must be activated before
                // it can become the default.
                RadioButton(
                    selected = isDefault,
                    onClick = { vm.defaultLanguage = lang.code; vm.autosaveConfigIfChanged() },
                    enabled = active,
                )
                Column(modifier = Modifier.weight(1f)) {
                    Text(languageName(lang.code))
                    Text(
                        when {
                            // Default is checked before active, so an active default shows
                            // Predeterminado rather than Activo.
                            isDefault -> "Predeterminado"
                            active -> "Activo"
                            else -> "Inactivo"
                        },
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                // Disabled on the default row, so the default language cannot be removed from
                // here; the test tag carries the code, e.g. lang_switch_es.
                Switch(
                    checked = active,
                    onCheckedChange = { if (it) vm.addLanguage(lang.code) else vm.removeLanguage(lang.code) },
                    enabled = !isDefault,
                    modifier = Modifier.testTag("lang_switch_${lang.code}"),
                )
            }
        }
    }
    Spacer(Modifier.height(12.dp))
}

/*
 * Renders the location part of the page editor: a caption row with the location autosave
 * indicator, city and address fields, latitude and longitude side by side, and a discoverable
 * switch. The text fields read and write properties on the shared PageEditViewModel and pass
 * commitLocation as their commit action. The switch instead calls setLocDiscoverable directly.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * **Ubicación** fields (city, address, latitude/longitude) and the discoverable toggle.
 * Each field commits through [PageEditViewModel.commitLocation].
 */
class InfoTabLocationContent(
    private val model: PageEditViewModel,
) : ComposableContent {
    @Composable
    @Suppress("LongMethod")
    override fun invoke() {
        // ── Ubicación (discoverable) ─────────────────────────────
        // The location block shows its own autosave status, with a
        // retry action for a failed location autosave.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the caption take all width left over, which pushes the indicator to
            // the row's end.
            Text(
                text = "Coordenadas del negocio (se usan para cercanía).",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.weight(1f),
            )
            // The indicator is wired to the location-specific status and retry members, not to the
            // contact section's commit.
            AutosaveIndicator(
                status = model.locationAutosaveStatus,
                onRetry = model::retryLocationAutosave,
            )
        }
        autosaveField(
            model.locCity,
            { model.locCity = it },
            "Ciudad",
            onCommit = model::commitLocation,
        )
        autosaveField(
            model.locAddress,
            { model.locAddress = it },
            "Dirección",
            onCommit = model::commitLocation,
        )
        // Top alignment keeps both coordinate fields lined up at their tops if their heights
        // differ.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Equal weights split the row width evenly between latitude and longitude after the 10
            // dp gap.
            autosaveField(
                model.locLatitude,
                { model.locLatitude = it },
                "Latitud",
                placeholder = "18.4655",
                keyboardType = KeyboardType.Decimal,
                onCommit = model::commitLocation,
                modifier = Modifier.weight(1f),
            )
            autosaveField(
                model.locLongitude,
                { model.locLongitude = it },
                "Longitud",
                placeholder = "-66.1057",
                keyboardType = KeyboardType.Decimal,
                onCommit = model::commitLocation,
                modifier = Modifier.weight(1f),
            )
        }
        // The switch bypasses commitLocation and hands each change to setLocDiscoverable. The test
        // tag lets UI tests find it, and it draws no divider as the last row.
        flagRow(
            title = "Descubrible cerca de mí",
            description = "La página aparece en búsquedas por cercanía.",
            checked = model.isLocDiscoverable,
            onCheckedChange = model::setLocDiscoverable,
            testTag = "location_discoverable_switch",
            showDivider = false,
        )
    }
}

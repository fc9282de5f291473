/*
 * Shows the page's live switch, whose toggle writes isActive and then saves the page's own fields
 * (commitSections, which also saves a changed config), followed by a line with this month's used
 * minutes.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Estado de la página (en vivo o desactivada) y minutos consumidos en el mes. */
@Composable
internal fun FlagRowEntry(vm: PageEditViewModel) {
    // The subtitle is chosen from isActive, so it changes along with the switch.
    flagRow(
        "Página en vivo",
        if (vm.isActive) "Visible en paginas.example" else "Desactivada — no recibe llamadas",
        vm.isActive,
        { vm.isActive = it; vm.commitSections() },
        "page_active_switch",
        false,
    )
    // A null minutesThisMonth shows a dash instead of a number.
    Text(
        "Minutos usados este mes: ${vm.minutesThisMonth?.toString() ?: "—"}",
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

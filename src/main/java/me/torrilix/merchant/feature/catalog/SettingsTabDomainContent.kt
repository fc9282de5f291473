/*
 * Shows the custom domain and a Spanish status label from vm.customDomain, or a hint about the web
 * panel when no domain is set; nothing here changes the domain.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Settings tab content: read-only custom domain status.
 */
@androidx.compose.runtime.Immutable
internal class SettingsTabDomainContent(private val vm: PageEditViewModel) : ComposableContent {
    @Composable
    override fun invoke() {
        val domainState = vm.customDomain
        // A null customDomain and a state whose domain is null both fall to the else branch.
        if (domainState?.domain != null) {
            Text(domainState.domain, style = MaterialTheme.typography.bodyMedium)
            // Only "active" and "pending" get fixed wording; any other status is shown as-is, so
            // "expired" gives "Estado: expired", and a null status gives "Estado: —".
            val statusLabel = when (domainState.status) {
                "active" -> "Activo — sirve tu página"
                "pending" -> "Pendiente de verificación DNS"
                else -> "Estado: ${domainState.status ?: "—"}"
            }
            Text(statusLabel,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall)
        } else {
            Text(
                "Sin dominio personalizado. Puedes conectar el tuyo desde el panel web.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/*
 * Fills the billing status card from a BillingState snapshot. A padded column stacks a status
 * headline, the plan name and a fixed price line, and adds an activation prompt only when billing
 * is not accessible.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Body of the billing status card: status, plan and the published price line. */
private class BillingStatusContent(
    private val billing: BillingState,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        `$this$Card`: ColumnScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Branch order matters: planActive is checked first, so an active plan reads as active
            // even if billingConfigured is false; only with no active plan does unconfigured
            // billing show the open-access message, else the no-subscription one.
            Text(
                text =
                    when {
                        billing.planActive -> "Suscripción activa"
                        !billing.billingConfigured ->
                            "Sin facturación configurada (acceso abierto)"
                        else -> "Sin suscripción activa"
                    },
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = "Plan: ${billing.plan}",
                style = MaterialTheme.typography.bodyMedium,
            )
            // The price text is fixed and reads no billing field.
            Text(
                text =
                    "Precio publicado: $29/mes por página, minutos de IA incluidos.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // This depends on isAccessible, a separate flag from planActive, so with no active
            // plan the prompt may still be hidden.
            if (!billing.isAccessible) {
                Text(
                    text = "Activa tu suscripción para que tus páginas estén en vivo.",
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/*
 * Labels the billing button "manage subscription" when the plan is active, and "subscribe"
 * otherwise, including when the account data is null.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import me.torrilix.merchant.core.network.MeResponse

internal class BillingPlanButtonLabel(private val me: MeResponse?) {
    @Composable
    operator fun invoke(scope: RowScope) { Text(if (me?.planActive == true) "Gestionar suscripción" else "Suscribirse") }
}

/*
 * Labels the checkout button from billing state, switching to an opening-payment message while
 * checkoutBusy is true.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

private class BillingCheckoutLabel(
    private val state: State<BillingUiState>,
) : Function3<RowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        `$this$Button`: RowScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Reading state.value here recomposes the label whenever checkoutBusy flips.
        Text(text = if (state.value.checkoutBusy) "Abriendo pago…" else "Activar suscripción")
    }
}

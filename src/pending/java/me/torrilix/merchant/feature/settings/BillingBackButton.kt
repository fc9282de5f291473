/*
 * Renders the billing screen's back control: an icon button showing billingBackIcon that calls
 * onBack when tapped.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class BillingBackButton(
    private val onBack: () -> Unit,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(`$composer`: Composer, `$changed`: Int) {
        IconButton(onClick = onBack) {
            billingBackIcon()
        }
    }
}

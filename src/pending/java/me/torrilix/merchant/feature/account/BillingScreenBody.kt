/*
 * Lays out the billing screen from the account UI state. It shows the plan and billing status once
 * the profile is loaded, a spinner while it loads, and any action error. A button asks the view
 * model to open the payment portal. Reading the state through a delegated State makes the body
 * recompose whenever a new AccountUiState is published.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun BillingScreenBody(
    innerPadding: PaddingValues,
    state: State<AccountUiState>,
    viewModel: AccountViewModel,
) {
    val uiState by state
    Column(
        Modifier.fillMaxSize().padding(innerPadding).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val me = uiState.me
        // Loaded data wins over the loading flag: with me present the spinner stays hidden even
        // while loading. With neither me nor loading, this slot stays empty.
        if (me != null) {
            Text(planLabel(me.plan, me.planActive), style = MaterialTheme.typography.titleMedium)
            // billingConfigured is nullable, so both false and null fall through to the
            // not-configured text.
            Text(
                if (me.billingConfigured == true) {
                    "La facturación está configurada para tu cuenta."
                } else {
                    "La facturación todavía no está configurada para tu cuenta."
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else if (uiState.isLoading) {
            CircularProgressIndicator()
        }
        uiState.actionError?.let { msg -> Text(msg, color = MaterialTheme.colorScheme.error) }
        Spacer(Modifier.height(4.dp))
        // The button is shown whether or not me has loaded. A missing profile is treated as not
        // configured when choosing its label.
        Button(
            onClick = { viewModel.openPortal() },
            modifier = Modifier.fillMaxWidth(),
        ) { BillingScreenButtonLabel(me?.billingConfigured ?: false) }
        Text(
            "El pago se completa en la página segura de Stripe.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

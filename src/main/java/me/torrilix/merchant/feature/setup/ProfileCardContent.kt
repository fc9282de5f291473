/*
 * Draws the body of the profile card: InitialAvatar beside a column of text lines. It reads the
 * nullable User for name and email, and the me field of SetupUiState for plan and billing. Each
 * optional line appears only when its data is present, so a null user still gives a card with the
 * title Merchant and no email line.
 */
package me.torrilix.merchant.feature.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.core.network.User

// Compose DSL trailing lambda — `Card { … }` of the profile card lowers to this.
internal class ProfileCardContent(
    private val user: User?,
    private val state: SetupUiState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        scope: ColumnScope,
    ) {
        Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A null user passes a null name, and InitialAvatar has to handle that case.
            InitialAvatar(name = user?.name)
            Spacer(modifier = Modifier.width(16.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(text = user?.name ?: "Merchant", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                // user is a private val, so after this null check the compiler smart-casts
                // user.email to non-null inside the block.
                if (user?.email != null) {
                    Text(
                        text = user.email,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Because the check passed, state.me is known to be non-null inside the block.
                // With plan Pro and planActive true the line reads "Plan: Pro (active)". With
                // planActive false or null it reads "Plan: Pro".
                if (state.me?.plan != null) {
                    Text(
                        text = "Plan: ${state.me.plan}" + if (state.me.planActive == true) " (active)" else "",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The comparison with true treats both null and false as not configured, so the
                // line is hidden in both cases.
                if (state.me?.billingConfigured == true) {
                    Text(
                        text = "Billing configured",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

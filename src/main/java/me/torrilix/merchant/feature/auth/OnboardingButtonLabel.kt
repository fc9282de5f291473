/*
 * A row-scoped Text used as the onboarding customer button label, in semibold titleSmall, that
 * shows Spanish when ShareKit.isSpanish accepts the given language and English otherwise.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import me.torrilix.merchant.core.share.ShareKit

@Composable
fun RowScope.OnboardingButtonLabel(language: String) {
    Text(
        text = if (ShareKit.isSpanish(language)) "Soy cliente — Mis citas" else "I'm a customer — My appointments",
        style = MaterialTheme.typography.titleSmall,
        fontWeight = FontWeight.SemiBold,
    )
}

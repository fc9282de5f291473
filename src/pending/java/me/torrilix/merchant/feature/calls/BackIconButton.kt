package me.torrilix.merchant.feature.calls

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Clicks go straight to onBack; the icon content is shared, not built here.
 */
@Composable
private fun BackIconButton(onBack: () -> Unit) {
    IconButton(
        onClick = onBack,
        content = `ComposableSingletons$CallDetailScreenKt`.lambda_2,
    )
}

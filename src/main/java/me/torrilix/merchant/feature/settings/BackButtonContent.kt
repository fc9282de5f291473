/*
 * Draws an icon button with the auto-mirrored back arrow, which flips for right-to-left layouts,
 * and calls onBack when tapped.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class BackButtonContent(
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        androidx.compose.material3.IconButton(
            onClick = onBack,
            content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
        )
    }
}

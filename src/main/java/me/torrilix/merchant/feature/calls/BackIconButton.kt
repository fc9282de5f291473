/*
 * Back-arrow icon button for top bars; tapping it runs the caller's onBack, and "Back" serves as
 * the icon's accessibility description.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun BackIconButton(onBack: () -> Unit) {
    IconButton(
        onClick = onBack,
        content = { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, "Back") },
    )
}

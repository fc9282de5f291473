/*
 * Renders a back-arrow icon button whose click runs the supplied onBack callback, with a Spanish
 * content description so screen readers announce the button's purpose.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(
    private val onBack: () -> Unit,
) {

    @Composable
    fun invoke() {
        IconButton(onClick = onBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Volver",
            )
        }
    }
}

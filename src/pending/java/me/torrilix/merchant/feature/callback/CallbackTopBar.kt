/*
 * Draws the callback screen's top bar with a fixed title and a back arrow. The arrow's click goes
 * straight to the caller's onBack lambda, and the bar keeps no state.
 */
package me.torrilix.merchant.feature.callback

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * Top app bar for [CallbackScreen]. Back navigation only, no trailing actions.
 */
@Composable
internal fun CallbackTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text("Callback") },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The AutoMirrored icon flips in right-to-left layouts. Accessibility services
                // announce the "Back" description.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                )
            }
        },
    )
}

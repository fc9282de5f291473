/*
 * Draws the top app bar of the ticket detail view, with a fixed title and a back arrow that calls
 * onBack when tapped. The opt-in is needed because Material 3 marks TopAppBar as experimental.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

class SupportDetailScreen6(
    private val onBack: () -> Unit,
) : ComposableContent {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        TopAppBar(
            title = { Text("Detalle del ticket") },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    // The auto-mirrored arrow flips direction in right-to-left layouts.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                }
            },
        )
    }
}

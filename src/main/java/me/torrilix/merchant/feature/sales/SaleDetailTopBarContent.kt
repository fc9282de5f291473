/*
 * Draws the sale detail top bar, titled "Venta", with a text glyph button that calls onBack.
 */
package me.torrilix.merchant.feature.sales

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

class SaleDetailTopBarContent(private val onBack: () -> Unit) {
    /**
     * TopAppBar is marked experimental in Material3, so calling it needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = { Text("Venta") },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Text("‹")
                }
            }
        )
    }
}

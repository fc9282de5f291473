/*
 * Builds a Material 3 top app bar from caller-supplied title and back-icon slots, with the icon
 * button wired to onBack. The opt-in is needed because TopAppBar is marked experimental.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class BillingTopBarContent(
    private val onBack: () -> Unit,
    private val title: @Composable () -> Unit,
    private val backIcon: @Composable () -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(title = title, navigationIcon = {
            IconButton(onClick = onBack, content = backIcon)
        })
    }
}

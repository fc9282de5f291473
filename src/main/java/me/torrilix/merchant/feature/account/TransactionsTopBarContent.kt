/*
 * Draws the transactions screen's top app bar, with a title and a navigation button that shows a
 * back icon and calls onBack when tapped.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun TransactionsTopBarContent(
    onBack: () -> Unit,
) {
    TopAppBar(
        title = { TransactionsTitle() },
        navigationIcon = {
            IconButton(onClick = onBack) {
                BackIcon()
            }
        },
    )
}

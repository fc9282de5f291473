/*
 * Top app bar for the call detail screen, with a fixed "Call" title and a BackIconButton that
 * forwards onBack.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CallDetailTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { androidx.compose.material3.Text("Call") },
        navigationIcon = { BackIconButton(onBack) },
    )
}

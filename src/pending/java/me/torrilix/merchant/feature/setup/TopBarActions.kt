/*
 * Fills the actions slot of the setup top bar with a single icon button. Its click handler is
 * built once per view model through remember, so recompositions reuse the same
 * SetupViewModelActions instance until the view model changes.
 */
package me.torrilix.merchant.feature.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Compose DSL content slot — the actions slot of the setup screen's TopAppBar.
internal class TopBarActions(
    private val viewModel: SetupViewModel,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
    ) {
        val onClick = remember(viewModel) { SetupViewModelActions(viewModel, 1) }
        IconButton(
            onClick = onClick,
            content = ComposableSingletonsSetupScreenKt.lambda_2,
        )
    }
}

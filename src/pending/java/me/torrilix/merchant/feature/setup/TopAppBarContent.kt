package me.torrilix.merchant.feature.setup

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

// Compose DSL content slot — the top bar of the setup screen.
internal class TopAppBarContent(
    private val viewModel: SetupViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new TopBarActions is built on each recomposition, bound to the current viewModel.
        TopAppBar(
            title = ComposableSingletonsSetupScreenKt.lambda_1,
            actions = TopBarActions(viewModel = viewModel),
        )
    }
}

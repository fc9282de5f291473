/*
 * Renders the bridge screen for one navigation entry, giving it a remembered back action tied to
 * the nav controller and the login callback supplied at construction.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.bridge.BridgeScreen

/**
 * Bridge screen.
 */
internal class NavGraphBridge(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        BridgeScreen(onBack = remember(navController) {
            // The remember key is navController, so this action object lasts across recompositions
            // and is rebuilt only when the controller changes.
            NavGraphBuilderAction(navController, 13)
        },
            goLogin = goLogin)
    }
}

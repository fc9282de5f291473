/*
 * Renders the software update screen with only a remembered back action; unlike most routes here,
 * it takes no login callback.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.update.UpdateScreen

/**
 * Software update screen.
 */
internal class NavGraphUpdate(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        UpdateScreen(onBack = remember(navController) {
            // The remember key is navController, so this callback is rebuilt only when the
            // controller instance changes.
            NavGraphBuilderAction(navController, 9)
        })
    }
}

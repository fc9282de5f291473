/*
 * Renders the cases inbox for one navigation entry, giving it a remembered back action and a
 * callback for an expired session.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.cases.CasesScreen

/**
 * Cases inbox.
 */
internal class NavGraphCases(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CasesScreen(onBack = remember(navController) {
            // The remember key is navController, so this action lasts across recompositions and is
            // replaced only when the controller changes.
            NavGraphBuilderAction(navController, 14)
        },
            onSessionExpired = goLogin)
    }
}

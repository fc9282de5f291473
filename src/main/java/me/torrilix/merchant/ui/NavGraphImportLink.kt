/*
 * Renders the catalog import-from-link screen with two remembered actions on the same nav
 * controller, one for going back and one run after an import; unlike most routes here, no login
 * callback is taken.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.catalog.ImportLinkScreen

/**
 * Catalog import from a link.
 */
internal class NavGraphImportLink(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ImportLinkScreen(
            onBack = remember(navController) {
                NavGraphBuilderAction(navController, 7)
            },
            onImported = remember(navController) {
                // This is remembered separately from onBack, with its own integer argument, and
                // both are rebuilt only when navController changes.
                NavGraphBuilderAction(navController, 8)
            }
        )
    }
}

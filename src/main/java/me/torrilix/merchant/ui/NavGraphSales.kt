/*
 * Renders the sales screen for a single purchase, reading the purchase id from the navigation
 * entry's arguments and adding a remembered back action and the login callback.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.sales.SalesScreen

/**
 * Sales screen for the purchase given by the `purchaseId` route argument.
 */
internal class NavGraphSales(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SalesScreen(
            entry.arguments?.getString("purchaseId"),
            onBack = remember(navController) {
                // The remember key is navController, so this action lasts across recompositions.
                NavGraphBuilderAction(navController, 3)
            },
            goLogin = goLogin
        )
    }
}

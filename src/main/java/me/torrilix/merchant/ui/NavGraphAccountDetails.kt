/*
 * Renders the account business-details screen for one navigation entry, handing it a back action
 * tied to the nav controller and the login callback supplied at construction.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.account.AccountDetailsScreen

/** Account — business details. */
internal class NavGraphAccountDetails(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AccountDetailsScreen(
            onBack = remember(navController) {
                // Keyed on navController, so recomposition reuses this action object and a new one
                // is built only when the controller instance changes.
                NavGraphBuilderAction(navController, 5)
            },
            goLogin = goLogin
        )
    }
}

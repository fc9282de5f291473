/*
 * Renders the account settings screen for one navigation entry, handing it a back action tied to
 * the nav controller and the login callback supplied at construction.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.account.AccountSettingsScreen

/** Account — settings. */
internal class NavGraphAccountSettings(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AccountSettingsScreen(
            onBack = remember(navController) {
                // The remember key is navController, so the screen gets a stable callback object
                // across recompositions and a fresh one only when the controller changes.
                NavGraphBuilderAction(navController, 4)
            },
            goLogin = goLogin
        )
    }
}

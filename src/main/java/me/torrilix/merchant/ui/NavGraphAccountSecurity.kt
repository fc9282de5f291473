/*
 * Renders the account security screen for one navigation entry, handing it a back action tied to
 * the nav controller and the login callback supplied at construction.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.account.AccountSecurityScreen

/** Account — security. */
internal class NavGraphAccountSecurity(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AccountSecurityScreen(
            onBack = remember(navController) {
                // Because remember is keyed on navController, this action keeps its identity
                // across recompositions and is rebuilt only when a different controller is passed
                // in.
                NavGraphBuilderAction(navController, 6)
            },
            goLogin = goLogin
        )
    }
}

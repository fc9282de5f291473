/*
 * Renders the outbox of sent SMS for one navigation entry, giving it a remembered back action tied
 * to the nav controller and the login callback supplied at construction.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.appointments.SmsOutboxScreen

/**
 * Outbox of sent SMS.
 */
internal class NavGraphSmsOutbox(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SmsOutboxScreen(
            onBack = remember(navController) {
                // Keyed on navController, so this action keeps its identity across recompositions
                // and is rebuilt only when the controller changes.
                NavGraphBuilderAction(navController, 12)
            },
            goLogin = goLogin
        )
    }
}

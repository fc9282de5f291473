/*
 * Wires the ticket-creation screen to three navigation actions. Finishing and cancelling both
 * raise a "ticket_created" flag on the entry beneath this one before leaving, and the setup route
 * watches that flag to refresh itself. Back simply pops.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.setup.CreateTicketScreen

class CreateTicketRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val goBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val goSetupComplete: () -> Unit = remember(navController) {
            {
                // The flag is written before popping so it is already in place when that entry
                // resumes. If there is no previous entry, the safe calls skip the write.
                navController.previousBackStackEntry?.savedStateHandle?.set("ticket_created", true)
                navController.popBackStack("setup", inclusive = false)
            }
        }
        val goCancel: () -> Unit = remember(navController) {
            {
                navController.previousBackStackEntry?.savedStateHandle?.set("ticket_created", true)
                // popUpTo with inclusive removes the existing "setup" entry and everything above
                // it, then pushes a new "setup" entry.
                navController.navigate("setup") { popUpTo("setup") { inclusive = true } }
            }
        }
        CreateTicketScreen(onNavigateBack = goBack, onNavigateToSetupComplete = goSetupComplete, onNavigateToCancel = goCancel)
    }
}

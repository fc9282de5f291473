/*
 * Hosts the setup destination with a SetupViewModel scoped to this back-stack entry. The route
 * refreshes that model whenever a "ticket_created" flag appears in the entry's saved state, which
 * the ticket-creation route sets. Going to the dashboard removes setup itself.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.setup.SetupScreen
import me.torrilix.merchant.feature.setup.SetupViewModel

class SetupRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val router = navBackStackEntry
        // Passing the entry scopes the view model to it, so the model lives as long as this setup
        // entry stays on the stack.
        val model: SetupViewModel = hiltViewModel(router)

        // Once a ticket has been created, clear the flag and refresh the setup state
        val ticket = router.savedStateHandle
        // The flag defaults to false when the key was never set.
        val ticketCreated by ticket.getStateFlow("ticket_created", false).collectAsState()
        LaunchedEffect(ticketCreated) {
            if (ticketCreated) {
                // Resetting is what lets a later flag trigger again. The effect is keyed on the
                // value, so true, then false, then true restarts it. A flag left at true would
                // never change, and no second refresh would run.
                ticket.set("ticket_created", false)
                model.refresh()
            }
        }

        val goBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val goDashboard: () -> Unit = remember(navController) {
            { navController.popBackStack("setup", inclusive = true) }
        }
        SetupScreen(onNavigateBack = goBack, onNavigateToDashboard = goDashboard, onNavigateToSupport = null)
    }
}

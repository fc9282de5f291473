/*
 * Shows the support ticket list and gives the screen a back action, the login callback supplied by
 * the route's creator, and navigation to a ticket's detail by id. The last argument is null.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.support.SupportListScreen

class SupportRoute(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val goTicketDetail: (String) -> Unit = remember(navController) {
            { ticketId: String -> navController.navigate("support_ticket/$ticketId") }
        }
        val navBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        // Arguments are passed by position, so their order must match SupportListScreen's
        // parameters.
        SupportListScreen(
            navBack,
            goLogin,
            goTicketDetail,
            null
        )
    }
}

/*
 * Renders the staff appointment detail destination. It passes the screen the appointment id from
 * this entry's arguments, a back action that pops this entry, and the login callback from whoever
 * builds the route. Support navigation is left off.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.appointments.AppointmentDetailScreen

class AppointmentDetailRoute(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // This is null when the entry has no arguments or no "appointmentId" string, and the
        // screen receives it unchanged.
        val appointmentId = navBackStackEntry.arguments?.getString("appointmentId")
        val navBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        AppointmentDetailScreen(
            appointmentId = appointmentId,
            onNavigateBack = navBack,
            onNavigateToLogin = goLogin,
            onNavigateToSupport = null
        )
    }
}

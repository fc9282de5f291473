/*
 * Renders the customer appointment detail for the id read from this entry's arguments. Back pops
 * this entry, and delete-account navigation is null.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.customer.CustomerAppointmentDetailScreen

class CustomerAppointmentDetailRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // This is null when the arguments or the "appointmentId" key are absent.
        val appointmentId = navBackStackEntry.arguments?.getString("appointmentId")
        // remember keyed on navController keeps one lambda instance across recompositions, so the
        // screen gets a stable callback until the controller changes.
        val navBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        CustomerAppointmentDetailScreen(
            appointmentId = appointmentId,
            onNavigateBack = navBack,
            onNavigateToDeleteAccount = null
        )
    }
}

/*
 * Builds the customer home destination by mapping the screen's three navigation events to routes.
 * A tapped appointment goes to its detail, "see all" goes to the appointment list, and support
 * goes to the support destination. Delete-account navigation is null.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.customer.CustomerHomeScreen

class CustomerHomeRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The id is inserted into the path, so id "42" navigates to "customer_appointment/42".
        val goAppointmentDetail: (String) -> Unit = remember(navController) {
            { appointmentId: String -> navController.navigate("customer_appointment/$appointmentId") }
        }
        val goAppointments: () -> Unit = remember(navController) {
            { navController.navigate("customer_appointments") }
        }
        val goSupport: () -> Unit = remember(navController) {
            { navController.navigate("customer_support") }
        }
        CustomerHomeScreen(
            onAppointmentClick = goAppointmentDetail,
            onSeeAllAppointments = goAppointments,
            onNavigateToSupport = goSupport,
            onNavigateToDeleteAccount = null
        )
    }
}

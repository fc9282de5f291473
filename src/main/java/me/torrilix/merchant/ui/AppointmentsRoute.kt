/*
 * Shows the staff appointment list and turns a selected appointment id into navigation to the
 * detail destination. The login callback is passed through from the route's creator, and the last
 * three screen arguments are null.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.appointments.AppointmentsScreen

class AppointmentsRoute(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The id is inserted into the path as is, so id "42" navigates to "appointment_detail/42".
        val goAppointmentDetail: (String) -> Unit = remember(navController) {
            { appointmentId: String -> navController.navigate("appointment_detail/$appointmentId") }
        }
        // Arguments are passed by position, so their order must match AppointmentsScreen's
        // parameter list.
        AppointmentsScreen(
            goAppointmentDetail,
            goLogin,
            null,
            null,
            null
        )
    }
}

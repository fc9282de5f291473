/*
 * Connects the customer sign-in screen to navigation. Back pops this entry, and completing sign-in
 * moves on to the customer appointments list.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.customer.CustomerSignInScreen

class CustomerSignInRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val navBack: () -> Unit = remember(navController) {
            { navController.popBackStack() }
        }
        val goSignIn: () -> Unit = remember(navController) {
            {
                navController.navigate("customer_appointments") {
                    // Popping up to "customer_signin" with inclusive takes the sign-in screen off
                    // the stack as well. Back from the appointments list therefore skips it.
                    popUpTo("customer_signin") { inclusive = true }
                }
            }
        }
        CustomerSignInScreen(
            onNavigateBack = navBack,
            onNavigateToAppointments = goSignIn,
            onNavigateToDeleteAccount = null
        )
    }
}

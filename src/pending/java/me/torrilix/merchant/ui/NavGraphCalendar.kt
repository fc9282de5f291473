/*
 * Renders the appointments calendar for one navigation entry, passing two remembered actions built
 * from the same nav controller: a NavGraphBuilderAction for going back and a NavigateAction for
 * onward navigation, plus the login callback.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.appointments.CalendarScreen

/**
 * Appointments calendar.
 */
internal class NavGraphCalendar(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CalendarScreen(
            onBack = remember(navController) {
                // Remembered and keyed on navController like the onNavigate action below, but it
                // is a different action type with its own root value.
                NavGraphBuilderAction(
                    navController = navController,
                    root = 11
                )
            },
            onNavigate = remember(navController) {
                // This NavigateAction is remembered separately from onBack, so each callback keeps
                // its own identity across recompositions and both are rebuilt together when
                // navController changes.
                NavigateAction(
                    navController = navController,
                    root = 3
                )
            },
            goLogin = goLogin
        )
    }
}

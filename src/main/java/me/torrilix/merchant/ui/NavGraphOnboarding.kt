/*
 * Renders the onboarding screen for one navigation entry, giving it a remembered back action tied
 * to the nav controller and the login callback supplied at construction.
 */
package me.torrilix.merchant.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import me.torrilix.merchant.feature.onboarding.OnboardingScreen

/**
 * Onboarding screen.
 */
internal class NavGraphOnboarding(
    private val navController: NavHostController,
    private val goLogin: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        OnboardingScreen(
            onBack = remember(navController) {
                // The remember key is navController, so the screen sees the same callback object
                // across recompositions until the controller instance changes.
                NavGraphBuilderAction(navController, 10)
            },
            goLogin = goLogin
        )
    }
}

/*
 * Composes LearnScreen for its destination; unlike the other screens here it takes no goLogin, so
 * it gets only a remembered NavControllerAction (navController, 19) and null.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import me.torrilix.merchant.feature.learn.LearnScreen

/** Destination content that shows [LearnScreen]. */
internal class NavGraphLambda28(
  private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Rebuilt only when navController changes; otherwise recomposition reuses this instance.
        val onAction = remember(navController) {
    NavControllerAction(navController, 19)
    }
          LearnScreen(
          onAction,
          null
        )
    }
}

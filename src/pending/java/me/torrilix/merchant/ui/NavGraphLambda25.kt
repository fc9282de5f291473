/*
 * Composes ExportsScreen for its destination; the screen receives, by position, a
 * NavControllerAction made from navController and 16, the goLogin callback and null.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import me.torrilix.merchant.feature.settings.ExportsScreen

/** Destination content that shows [ExportsScreen]. */
internal class NavGraphLambda25(
  private val navController: NavHostController,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Because the key is navController, the same action survives recomposition and is rebuilt
        // only when a different controller arrives.
        val onAction = remember(navController) {
    NavControllerAction(navController, 16)
    }
          ExportsScreen(
          onAction,
          goLogin,
          null
        )
    }
}

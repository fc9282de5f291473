/*
 * Composes InfraScreen for its destination, handing it a NavControllerAction over navController
 * with argument 17, followed by goLogin and a null last argument.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import me.torrilix.merchant.feature.infra.InfraScreen

/** Destination content that shows [InfraScreen]. */
internal class NavGraphLambda26(
  private val navController: NavHostController,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // The remembered action is tied to navController: recomposition keeps it, and a controller
        // change makes a fresh one.
        val onAction = remember(navController) {
    NavControllerAction(navController, 17)
    }
          InfraScreen(
          onAction,
          goLogin,
          null
        )
    }
}

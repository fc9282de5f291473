/*
 * Composes AgentSettingsScreen for its destination with three positional arguments: a
 * NavControllerAction built from navController and 18, the goLogin callback, and null.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import me.torrilix.merchant.feature.settings.AgentSettingsScreen

/** Destination content that shows [AgentSettingsScreen]. */
internal class NavGraphLambda27(
  private val navController: NavHostController,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // Remembering with navController as key avoids allocating a new action on each
        // recomposition; a new controller yields a new action.
        val onAction = remember(navController) {
    NavControllerAction(navController, 18)
    }
          AgentSettingsScreen(
          onAction,
          goLogin,
          null
        )
    }
}

/*
 * Adapts the activity screen into a navigation destination that Compose invokes with an animation
 * scope and back-stack entry, though it reads neither.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.activity.activityScreen

/**
 * Activity route: the cases action navigates to Routes.Cases, and login is delegated to goLogin.
 */
internal class ActivityRoute(
  private val navController: NavHostController,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    // Each cases tap pushes a new entry on top of this one, since navigate gets no options.
    activityScreen(
      onOpenCases = {
        navController.navigate(Routes.Cases)
      },
      goLogin = goLogin,
    )
  }
}

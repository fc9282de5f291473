package me.torrilix.merchant.ui

import E1.L_2
import E1.k_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.activity.activityScreen

/**
 * Activity route: the cases action navigates to Routes.Cases, and login is delegated to goLogin.
 */
internal class ActivityRoute(
  private val navController: L_2,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, k_2) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: k_2,
  ) {
    activityScreen(
      onOpenCases = {
        navController.navigate(Routes.Cases)
      },
      goLogin = goLogin,
    )
  }
}

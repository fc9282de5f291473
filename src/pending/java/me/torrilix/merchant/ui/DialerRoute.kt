/*
 * Serves the dialer screen as a composable destination whose only navigation is popping the stack;
 * it reads nothing from the scope or entry.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.dialer.DialerScreen

/**
 * Dialer route: back pops the stack, and the login callback passes through unchanged.
 */
internal class DialerRoute(
  private val navController: NavHostController,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    // Back just pops the top entry and ignores whether anything was popped.
    DialerScreen(
      onGoToLogin = goLogin,
      onBack = {
        navController.popBackStack()
      },
    )
  }
}

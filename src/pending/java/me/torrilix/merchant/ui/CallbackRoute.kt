/*
 * Wraps the callback screen as a navigation destination; the controller is kept only so back can
 * pop, and the scope and entry go unused.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.callback.CallbackScreen

/**
 * Callback route: back pops the stack, and the login callback passes through unchanged.
 */
internal class CallbackRoute(
  private val navController: NavHostController,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    // The Boolean from popBackStack is discarded, so the screen learns nothing about whether a pop
    // happened.
    CallbackScreen(
      onGoToLogin = goLogin,
      onBack = {
        navController.popBackStack()
      },
    )
  }
}

/*
 * Registers the settings screen as a navigation destination, passing only the login callback; the
 * back stack entry and the animation scope are ignored.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavBackStackEntry

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.settings.SettingsScreen

internal class SettingsRoute(
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    SettingsScreen(
      onGoToLogin = goLogin,
    )
  }
}

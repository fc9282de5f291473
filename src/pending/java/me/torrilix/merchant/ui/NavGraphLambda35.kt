/*
 * Composes PagePickerScreen with two callbacks, NavControllerAction objects built from
 * navController with 25 and 26, passed by position.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import me.torrilix.merchant.feature.catalog.PagePickerScreen

/** Destination content that shows [PagePickerScreen]. */
internal class NavGraphLambda35(
  private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    val onBack = remember(navController) {
      NavControllerAction(navController, 25)
    }
    // Both actions share the same key, so they are kept across recompositions and replaced
    // together when navController changes.
    val onPick = remember(navController) {
      NavControllerAction(navController, 26)
    }
    PagePickerScreen(
      onBack,
      onPick,
    )
  }
}

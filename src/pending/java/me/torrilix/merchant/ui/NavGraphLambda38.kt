/*
 * Composes ProductDetailScreen with a NavControllerAction (navController, 27) followed by a
 * NavControllerBiAction (navController, 1), both remembered and passed by position.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import me.torrilix.merchant.feature.catalog.ProductDetailScreen

/** Destination content that shows [ProductDetailScreen]. */
internal class NavGraphLambda38(
  private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    val onBack = remember(navController) {
      NavControllerAction(navController, 27)
    }
    // Remembered on the same key as onBack, so both survive recomposition and are rebuilt together
    // if the controller changes.
    val onLanguage = remember(navController) {
      NavControllerBiAction(navController, 1)
    }
    ProductDetailScreen(
      onBack,
      onLanguage,
    )
  }
}

/*
 * Shows the product edit screen and pops it after a save, while a disposable effect sets
 * product_updated in the previous entry's saved state whenever this screen leaves composition.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import me.torrilix.merchant.feature.catalog.ProductEditScreen

internal class ProductEditRoute(
  private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    // Keyed on Unit, so it starts once on entry, while this screen is still on top.
    DisposableEffect(Unit) {
      ProductUpdatedDisposable(navController)
    }
    ProductEditScreen(
      onSaved = {
        navController.popBackStack()
      },
    )
  }
}

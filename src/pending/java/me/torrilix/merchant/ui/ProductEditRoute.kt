package me.torrilix.merchant.ui

import E1.L_2
import E1.k_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import me.torrilix.merchant.feature.catalog.ProductEditScreen

internal class ProductEditRoute(
  private val navController: L_2,
) : @Composable (AnimatedContentScope, k_2) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: k_2,
  ) {
    // Keyed on Unit, so the flag is set once, when this screen leaves composition, even if it
    // closes without saving.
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

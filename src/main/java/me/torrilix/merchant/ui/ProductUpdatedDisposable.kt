package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.runtime.DisposableEffectResult

// On dispose, marks the product as updated in the saved state of the previous back stack entry.
class ProductUpdatedDisposable(
  navController: NavHostController,
) : DisposableEffectResult {
  // Taken when the effect starts, while the edit screen is on top: by the time it leaves
  // composition the back stack has already moved on. A null skips the flag without throwing.
  private val previousState = navController.previousBackStackEntry?.savedStateHandle

  /**
   * Runs whenever the effect leaves composition, so it fires however the edit screen closes.
   */
  override fun dispose() {
    previousState?.set("product_updated", true)
  }
}

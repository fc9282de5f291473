package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.runtime.DisposableEffectResult

// On dispose, marks the product as updated in the saved state of the previous back stack entry.
class ProductUpdatedDisposable(
  private val navController: NavHostController,
) : DisposableEffectResult {
  /**
   * Runs whenever the effect leaves composition, so it fires however the edit screen closes.
   */
  override fun dispose() {
    // A null anywhere in this chain skips the flag without throwing.
    navController.previousBackStackEntry?.savedStateHandle?.set("product_updated", true)
  }
}

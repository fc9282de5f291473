package me.torrilix.merchant.ui

import E1.L_2
import androidx.compose.runtime.DisposableEffectResult

// On dispose, marks the product as updated in the saved state of the previous back stack entry.
class ProductUpdatedDisposable(
  private val navController: L_2,
) : DisposableEffectResult {
  /**
   * Runs whenever the effect leaves composition, so it fires however the edit screen closes.
   */
  override fun dispose() {
    // A null anywhere in this chain skips the flag without throwing.
    navController.i()?.r?.value?.set("product_updated", true)
  }
}

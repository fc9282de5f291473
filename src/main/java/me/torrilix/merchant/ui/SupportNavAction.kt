package me.torrilix.merchant.ui

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * Navigation options: [kind] 0 pops up to "support/new", any other kind marks the pop inclusive.
 */
class SupportNavAction(
  private val kind: Int,
) : (Any?) -> Unit {
  /**
   * kind 0 expects a NavOptionsBuilder and any other kind a PopUpToBuilder.
   */
  override fun invoke(builder: Any?) {
    when (kind) {
      // The nested kind 1 action makes the pop inclusive, so "support/new" is removed too.
      0 -> (builder as NavOptionsBuilder).popUpTo("support/new", SupportNavAction(1))
      else -> (builder as PopUpToBuilder).inclusive = true
    }
  }
}

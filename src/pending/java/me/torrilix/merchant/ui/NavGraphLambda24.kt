/*
 * Composes BillingScreen for its destination, passing a NavControllerAction built from
 * navController and 15, then goLogin and null, in that positional order.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import me.torrilix.merchant.feature.settings.BillingScreen

/** Destination content that shows [BillingScreen]. */
internal class NavGraphLambda24(
  private val navController: NavHostController,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        // remember keyed on navController reuses one action across recompositions, rebuilding it
        // only when the controller changes.
        val onAction = remember(navController) {
    NavControllerAction(navController, 15)
    }
          BillingScreen(
          onAction,
          goLogin,
          null
        )
    }
}

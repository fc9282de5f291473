/*
 * Composes CreatePageScreen with two remembered callbacks built from the same navController, a
 * NavControllerAction with 20 and a CollectionListBuilder with 4, followed by goLogin and null,
 * all passed by position.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import me.torrilix.merchant.feature.onboarding.CreatePageScreen

/** Destination content that shows [CreatePageScreen]. */
internal class NavGraphLambda3(
  private val navController: NavHostController,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        val onAction = remember(navController) {
    NavControllerAction(navController, 20)
    }
        // Keyed on navController like onAction, so both objects are recreated together when the
        // controller changes and kept otherwise.
        val onNext = remember(navController) {
    CollectionListBuilder(navController, 4)
    }
          CreatePageScreen(
          onAction,
          onNext,
          goLogin,
          null
        )
    }
}

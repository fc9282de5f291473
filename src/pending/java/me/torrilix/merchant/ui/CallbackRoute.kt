package me.torrilix.merchant.ui

import E1.L_2
import E1.k_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.callback.CallbackScreen

/**
 * Callback route: back pops the stack, and the login callback passes through unchanged.
 */
internal class CallbackRoute(
  private val navController: L_2,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, k_2) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: k_2,
  ) {
    CallbackScreen(
      onGoToLogin = goLogin,
      onBack = {
        navController.popBackStack()
      },
    )
  }
}

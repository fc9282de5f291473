package me.torrilix.merchant.ui

import E1.k_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.analytics.AnalyticsScreen

/**
 * Analytics route; scope and entry are ignored, and only the login callback is forwarded.
 */
internal class AnalyticsRoute(
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, k_2) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: k_2,
  ) {
    AnalyticsScreen(
      onGoToLogin = goLogin,
    )
  }
}

/*
 * Composes CallDetailScreen for an entry that may carry callId and commId, passing those strings,
 * two remembered NavControllerAction objects (21 and 22), goLogin and null by position.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import me.torrilix.merchant.feature.calls.CallDetailScreen

/** Destination content that shows [CallDetailScreen] for the `callId` and `commId` arguments. */
internal class NavGraphLambda33(
  private val navController: NavHostController,
  private val goLogin: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Both reads yield null when the entry has no arguments bundle or lacks the key, so
        // CallDetailScreen must accept nullable IDs.
        val callId = entry.arguments?.getString("callId")
        val commId = entry.arguments?.getString("commId")
        val onBack = remember(navController) {
    NavControllerAction(navController, 21)
    }
        val onOpen = remember(navController) {
    NavControllerAction(navController, 22)
    }
          CallDetailScreen(
          callId,
          commId,
          onBack,
          onOpen,
          goLogin,
          null
        )
    }
}

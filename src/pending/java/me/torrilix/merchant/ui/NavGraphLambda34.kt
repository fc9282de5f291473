/*
 * Composes ProductsScreen with six remembered callbacks: two NavControllerAction objects (23, 24),
 * one NavControllerBiAction (0) and three CollectionListBuilder objects (5, 6, 7).
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import me.torrilix.merchant.feature.catalog.ProductsScreen

/** Destination content that shows [ProductsScreen]. */
internal class NavGraphLambda34(
  private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
    val onBack = remember(navController) {
      NavControllerAction(navController, 23)
    }
    val onOpen = remember(navController) {
      NavControllerAction(navController, 24)
    }
    // Every remember here uses navController as key, so a controller change rebuilds all six
    // objects together.
    val onLanguage = remember(navController) {
      NavControllerBiAction(navController, 0)
    }
    val onFilter = remember(navController) {
      CollectionListBuilder(navController, 5)
    }
    val onSort = remember(navController) {
      CollectionListBuilder(navController, 6)
    }
    val onSelect = remember(navController) {
      CollectionListBuilder(navController, 7)
    }
    // The argument order must match ProductsScreen's parameter list, since nothing is named;
    // swapping onFilter, onSort and onSelect, which share one type, would still compile.
    ProductsScreen(
      onBack,
      onOpen,
      onLanguage,
      onFilter,
      onSort,
      onSelect,
    )
  }
}

/*
 * Opens the CSV import screen for one page, reading the pageId argument from the back stack entry
 * and popping back whether the import finishes or is abandoned.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.catalog.csvImportScreen

internal class CsvImportRoute(
  private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    // A missing argument bundle or key becomes an empty string.
    val pageId = entry.arguments?.getString("pageId").orEmpty()
    csvImportScreen(
      pageId = pageId,
      onDone = {
        navController.popBackStack()
      },
      onBack = {
        navController.popBackStack()
      },
    )
  }
}

/*
 * Builds the catalog page destination: it reads pageId from the entry's arguments and maps the
 * page screen's callbacks to navigation, popping on back and pushing edit, create and import
 * routes.
 */
package me.torrilix.merchant.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.catalog.PageScreen

internal class PageRoute(
  private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    // A missing argument bundle or missing pageId gives an empty id instead of null.
    val pageId = entry.arguments?.getString("pageId").orEmpty()
    // Edit routes are built as strings, so page p1 and product 42 navigate to product/p1/42, while
    // create and import use Routes constants.
    PageScreen(
      pageId = pageId,
      onBack = {
        navController.popBackStack()
      },
      onEditProduct = { page, product ->
        navController.navigate("product/$page/$product")
      },
      onAddProduct = {
        navController.navigate(Routes.ProductCreate)
      },
      onImportCsv = {
        navController.navigate(Routes.CsvImport)
      },
    )
  }
}

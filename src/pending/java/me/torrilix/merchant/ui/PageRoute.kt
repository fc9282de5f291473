package me.torrilix.merchant.ui

import E1.L_2
import E1.k_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.catalog.PageScreen

internal class PageRoute(
  private val navController: L_2,
) : @Composable (AnimatedContentScope, k_2) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: k_2,
  ) {
    // A missing argument bundle or missing pageId gives an empty id instead of null.
    val pageId = entry.c()?.getString("pageId").orEmpty()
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

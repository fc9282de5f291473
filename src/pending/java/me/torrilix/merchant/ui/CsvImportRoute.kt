package me.torrilix.merchant.ui

import E1.L_2
import E1.k_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.feature.catalog.csvImportScreen

internal class CsvImportRoute(
  private val navController: L_2,
) : @Composable (AnimatedContentScope, k_2) -> Unit {
  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: k_2,
  ) {
    // Missing arguments give an empty pageId instead of null.
    val pageId = entry.c()?.getString("pageId").orEmpty()
    // Finishing the import and backing out both pop this screen.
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

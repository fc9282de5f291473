/*
 * Pairs a navigation route with its label and icon vector.
 */
package me.torrilix.merchant.ui

import androidx.compose.ui.graphics.vector.ImageVector

internal data class Tab(val route: String, val label: String, val icon: ImageVector)

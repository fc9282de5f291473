/*
 * Builds the top app bar for the API keys screen, with a fixed title and a back arrow button that
 * calls the supplied onBack callback.
 */
package me.torrilix.merchant.feature.account

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

private class ApiKeysTopBarContent(
  private val onBack: () -> Unit,
) : @Composable () -> Unit {
  /**
   * TopAppBar is an experimental Material 3 API, so this opt-in is needed to call it.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun invoke() {
    TopAppBar(
      title = { Text("API Keys") },
      navigationIcon = {
        IconButton(onClick = onBack) {
          Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
      },
    )
  }
}

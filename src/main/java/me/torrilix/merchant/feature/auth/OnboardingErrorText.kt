/*
 * Renders an error message as small, centered, padded text in a fixed light-red color rather than
 * a theme color.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun OnboardingErrorText(error: String) {
  Text(
    text = error,
    color = Color(0xFFFFD9D9),
    style = MaterialTheme.typography.bodySmall,
    textAlign = TextAlign.Center,
    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
  )
}

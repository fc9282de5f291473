/*
 * Fills a row-scoped button with an 18dp share icon, an 8dp gap and a semibold label. The label is
 * Spanish or English, depending on what ShareKit.isSpanish reports for the given language.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.core.share.ShareKit

@Composable
internal fun RowScope.ShareButtonContent(language: String) {
  // The icon has a null content description because the label next to it already names the action.
  Icon(
    imageVector = Icons.Filled.Share,
    contentDescription = null,
    modifier = Modifier.size(18.dp),
  )
  Spacer(Modifier.width(8.dp))
  // Localized share label.
  Text(
    text = if (ShareKit.isSpanish(language)) "Compartir TorriLix" else "Share TorriLix",
    style = MaterialTheme.typography.titleSmall,
    fontWeight = FontWeight.SemiBold,
  )
}

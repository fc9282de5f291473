/*
 * Supplies only the text of a Google sign-in button, with Spanish or English wording chosen by
 * ShareKit.isSpanish. As a RowScope extension, it must be called inside a Row, such as a button's
 * content.
 */
package me.torrilix.merchant.feature.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import me.torrilix.merchant.core.share.ShareKit

@Composable
internal fun RowScope.SignInButtonLabel(language: String) {
  Text(
    text = if (ShareKit.isSpanish(language)) "Iniciar sesión con Google" else "Sign in with Google",
    style = MaterialTheme.typography.titleMedium,
    fontWeight = FontWeight.Bold,
  )
}

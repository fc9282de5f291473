/*
 * Lays out a button label as a check icon, a 4 dp gap, then the given text. The RowScope receiver
 * means it can only be called inside row-scoped content, such as a TextButton's content lambda.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.CollectionNameConfirmContent(confirmText: String) {
    // A null description leaves the icon out of accessibility, so the text next to it carries the
    // meaning.
    Icon(imageVector = Icons.Default.Check, contentDescription = null)
    Spacer(Modifier.width(4.dp))
    Text(text = confirmText)
}

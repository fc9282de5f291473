/*
 * Dismiss button that calls onDismiss directly, with dismissLabel() as content.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun AssignCollectionsDismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { dismissLabel() }
}

/*
 * Confirm button for a name field; clicking sends the name's current value to onConfirm.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun CollectionNameConfirmButton(onConfirm: (String) -> Unit, name: MutableState<String>, confirmText: String) {
    // Stays disabled while the name is empty or whitespace-only.
    TextButton(onClick = { onConfirm(name.value) }, enabled = name.value.isNotBlank()) {
        CollectionNameConfirmContent(confirmText)
    }
}

/*
 * Always-enabled confirm button that passes the current selected id set, possibly empty, to
 * onConfirm.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun AssignCollectionsConfirmButton(onConfirm: (Set<String>) -> Unit, selected: MutableState<Set<String>>) {
    TextButton(onClick = { onConfirm(selected.value) }) { confirmLabel() }
}

/*
 * Shows a close-icon button labelled "Clear" only while the view model's search query is
 * non-empty, and clicking it resets the query to an empty string.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class StoreSearchIcon(private val vm: PageEditViewModel) {
    @Composable fun invoke() {
        if (vm.searchQuery.isNotEmpty()) {
            IconButton(onClick = { vm.searchQuery = "" }) { Icon(Icons.Filled.Close, contentDescription = "Clear") }
        }
    }
}

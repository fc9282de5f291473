/*
 * Chooses what the page editor's body shows based on the view model's loading flag, its load
 * error, and its product and collection lists. The caller owns the selected tab index and the tab
 * names. Tapping a tab writes its position into that shared index, which both highlights the tab
 * and picks which tab composable renders below the row. The product edit and import callbacks are
 * forwarded only to the store tab.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Page editor body: a spinner while loading, the load error with a retry, or the tabbed editor.
private class PageScreenBody(
    private val vm: PageEditViewModel,
    private val onProductEdit: (PageProduct, Int) -> Unit,
    private val onImportCsv: (PageEditViewModel) -> Unit,
    private val onImportLink: (PageEditViewModel) -> Unit,
    private val tabIndex: MutableIntState,
    private val tabs: List<String>,
) {
    @Composable fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier.padding(padding).fillMaxSize(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Loading takes priority, so while isLoading is true the spinner fills the body even
            // if an error or data is present.
            if (vm.isLoading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (vm.loadError != null && vm.products.isEmpty() && vm.collections.isEmpty()) {
                // This is reached only when loading has finished, a load error exists and there
                // are no products or collections. If some data is already loaded, the tabs are
                // shown despite the error.
                Column(
                    Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The fallback applies only if loadError reads null here, because it is read
                    // again rather than captured from the check above.
                    Text(
                        vm.loadError ?: "Error",
                        color = MaterialTheme.colorScheme.error,
                    )
                    Spacer(Modifier.height(8.dp))
                    // Retry calls vm.load() again, and the body then renders from whatever
                    // isLoading, loadError and the lists hold afterwards.
                    TextButton(onClick = { vm.load() }) { Text("Retry") }
                }
            } else {
                ScrollableTabRow(
                    selectedTabIndex = tabIndex.intValue,
                    tabs = { tabs.forEachIndexed { index, name ->
                        Tab(
                            selected = tabIndex.intValue == index,
                            onClick = { tabIndex.intValue = index },
                            text = { Text(name) },
                        )
                    } },
                )
                // Indices 0 to 3 map to fixed tabs, so the names in tabs must follow that order.
                // An index such as 4 matches no branch, so only the tab row is drawn.
                when (tabIndex.intValue) {
                    0 -> StoreTab(vm, onProductEdit, onImportCsv, onImportLink)
                    1 -> InfoTab(vm)
                    2 -> LanguagesTab(vm)
                    3 -> SettingsTab(vm)
                }
            }
        }
    }
}

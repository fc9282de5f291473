/*
 * Shows a centred placeholder row when the product list is empty, picking its message from the
 * view model's search query.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class StoreTabEmptyState(
    private val vm: PageEditViewModel,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // fillParentMaxWidth is a LazyItemScope extension, so it needs with(scope); the 32 dp
        // padding is chained after it.
        Box(
            modifier = with(scope) { Modifier.fillParentMaxWidth() }.padding(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A blank query, including one of only whitespace, means no products exist yet; any
            // other query means the search matched nothing.
            Text(
                if (vm.searchQuery.isBlank()) "Sin productos todavía" else "Sin resultados",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

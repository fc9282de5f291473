/*
 * Button label for a page that shows the first available name.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import me.torrilix.merchant.core.network.PageDto

internal class PageButtonLabel(
    private val page: PageDto,
) : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
        // The business name comes first, then the slug, then the fixed "Página". For example, a
        // null business name and slug "shop" give "shop".
        androidx.compose.material3.Text(text = page.businessName ?: page.slug ?: "Página")
    }
}

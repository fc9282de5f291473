/*
 * Lazy list item that shows the given text in the theme's primary color. The item scope is
 * accepted but not used.
 */
package me.torrilix.merchant.feature.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PrimaryLabelItem(
    private val text: String,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope) {
        androidx.compose.material3.Text(
            text = text,
            color = androidx.compose.material3.MaterialTheme.colorScheme.primary,
        )
    }
}

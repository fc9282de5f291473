/*
 * Draws the page title on one ellipsized line. While isDirty is true, it adds a dot prefix and
 * uses the primary color.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal class PageScreenTitleContent(
    private val vm: PageEditViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val dirty = vm.isDirty()
        val title = vm.getTitle()
        // A dirty page with a blank title shows "● Página", and a clean page titled "Menu" shows
        // "Menu".
        val titleText = "${if (dirty) "● " else ""}${
            if (title.isBlank()) "Página" else title
        }"
        Text(
            text = titleText,
            color = if (vm.isDirty()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

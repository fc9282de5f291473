/*
 * Shows a given error message as text in the theme's error color, called with a LazyItemScope
 * receiver so it sits as one lazy-list item.
 */
package me.torrilix.merchant.feature.learn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LearnErrorText(
    private val err: String,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = err,
            color = MaterialTheme.colorScheme.error,
        )
    }
}

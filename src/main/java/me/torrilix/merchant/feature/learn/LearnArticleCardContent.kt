/*
 * Renders one article card body as a padded column with a semi-bold title from displayTitle,
 * followed by an excerpt line only when there is one. It is invoked with a ColumnScope receiver,
 * so it can only be called from inside such a scope.
 */
package me.torrilix.merchant.feature.learn

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class LearnArticleCardContent(
    private val article: LearnArticleRef,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = article.displayTitle(),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
            )
            // A null, empty or whitespace-only excerpt draws nothing, leaving the card with just
            // its title.
            article.excerpt?.takeIf { it.isNotBlank() }?.let { excerpt ->
                Text(
                    text = excerpt,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

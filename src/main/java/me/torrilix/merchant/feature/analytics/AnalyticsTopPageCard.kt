/*
 * Lays out one ranked page as a padded column with a title line and a muted line of its per-page
 * counters. AnalyticsTopPageItem places this column inside a card.
 */
package me.torrilix.merchant.feature.analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Una página del ranking. */
@Composable
internal fun ColumnScope.AnalyticsTopPageCard(page: AnalyticsTopPageDto) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses the title when it is non-blank, otherwise the slug; when the title is blank and the
        // slug is null, it shows the fixed word "Página".
        Text(
            page.title?.takeIf { it.isNotBlank() } ?: page.slug ?: "Página",
            style = MaterialTheme.typography.titleSmall,
        )
        // Counters are inserted as they are, so zeros still show, as in "0 visitas".
        Text(
            "${page.pageviews} visitas · ${page.productClicks} clics en productos · ${page.callTaps} llamadas · ${page.buyClicks} compras",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

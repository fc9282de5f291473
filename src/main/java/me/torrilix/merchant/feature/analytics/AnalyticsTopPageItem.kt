/*
 * Picks one page from the ranked list by index and draws it as AnalyticsTopPageCard inside a
 * full-width card.
 */
package me.torrilix.merchant.feature.analytics

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Una página del ranking.
 */
@Composable
internal fun LazyItemScope.AnalyticsTopPageItem(items: List<AnalyticsTopPageDto>, index: Int) {
    // The index must fall within items, or this lookup throws.
    val page = items[index]
    Card(modifier = Modifier.fillMaxWidth()) {
        AnalyticsTopPageCard(page)
    }
}

/*
 * Implements the list builder as a function object over LazyListScope, so it can be passed
 * wherever a LazyColumn content lambda is expected. Each call reads uiState.value once per branch,
 * so the items emitted reflect the state at the moment the list content is rebuilt.
 */
package me.torrilix.merchant.feature.learn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State

// Builds the Learn screen's lazy list: header, categories (when not searching), search content,
// optional error, then loading, empty or story items.
class LearnScreenContent2(
    private val items: List<LearnStoryItem>,
    private val viewModel: LearnViewModel,
    private val uiState: State<LearnUiState>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        item { LearnScreenHeader(uiState, viewModel) }

        // A null searchResults means no search is active; an empty result list still counts as
        // searching and hides the categories.
        if (uiState.value.searchResults == null) {
            item { LearnSectionLabels() }
            items(
                items = getLearnCategories(),
                key = { it.id },
            ) { category -> LearnCategoryRow(category, uiState, viewModel) }
        }

        item { LearnSearchContent(uiState) }

        uiState.value.error?.let { error ->
            item { LearnErrorBanner(error) }
        }

        when {
            // Loading wins even when items is non-empty, so stories stay hidden until isLoading
            // turns false.
            uiState.value.isLoading -> item { LearnLoadingIndicator() }
            items.isEmpty() -> item { LearnEmptyState() }
            else -> items(
                items = items,
                key = { it.id },
            ) { story -> LearnStoryCard(story, viewModel) }
        }
    }

}

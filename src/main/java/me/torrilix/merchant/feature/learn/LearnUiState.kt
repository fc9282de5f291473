/*
 * Holds one immutable snapshot of the learn screen: the category articles, the search query and
 * its results, and one open article with its own loading flag.
 */
package me.torrilix.merchant.feature.learn

data class LearnUiState(
    val isLoading: Boolean,
    val error: String?,
    val activeCategory: String?,
    val articles: List<LearnArticleRef>,
    val query: String,
    val searchResults: List<LearnArticleRef>?,
    val openSlug: String?,
    val openTitle: String?,
    val articleText: String?,
    val articleLoading: Boolean,
)

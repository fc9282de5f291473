/*
 * Drives the learn screen through one state flow that each action rewrites with copy inside
 * update. Category loads, searches and article loads each run in their own coroutine, and the job
 * is kept so that a newer request of the same kind cancels the older one before it can write stale
 * data. Each load first sets its loading flag and clears the error, then calls the repository and
 * folds the Ok or Error result back into the state.
 */
package me.torrilix.merchant.feature.learn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LearnViewModel @Inject constructor(private val repository: LearnRepository) : ViewModel() {

    private val _state = MutableStateFlow(
        LearnUiState(
            isLoading = false,
            error = null,
            activeCategory = null,
            articles = emptyList(),
            query = "",
            searchResults = null,
            openSlug = null,
            openTitle = null,
            articleText = null,
            articleLoading = false,
        ),
    )

    val state: StateFlow<LearnUiState> = _state.asStateFlow()

    private var categoryJob: Job? = null
    private var searchJob: Job? = null
    private var articleJob: Job? = null

    init {
        // Loads the first category when the model is built, so first() needs the category list to
        // be non-empty.
        selectCategory(LearnModelsKt.getLearnCategories().first().slug)
    }

    /** Shows the articles of the category [slug]. */
    fun selectCategory(slug: String) {
        categoryJob?.cancel()
        searchJob?.cancel()
        categoryJob = viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null, activeCategory = slug, searchResults = null) }
            // On Error the previous articles stay in the state next to the message.
            when (val result = repository.category(slug)) {
                is LearnResult.Ok -> _state.update { it.copy(isLoading = false, articles = result.data) }
                is LearnResult.Error -> _state.update { it.copy(isLoading = false, error = result.message) }
            }
        }
    }

    fun closeArticle() {
        _state.update { it.copy(openSlug = null, openTitle = null, articleText = null) }
    }

    fun updateQuery(q: String) {
        _state.update { it.copy(query = q) }
    }

    fun submitSearch() {
        val query = _state.value.query.trim()
        // A query of only spaces, such as "  ", trims to empty and just clears the results without
        // calling the repository.
        if (query.isEmpty()) {
            _state.update { it.copy(searchResults = null) }
            return
        }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            when (val result = repository.search(query)) {
                is LearnResult.Ok -> _state.update { it.copy(isLoading = false, searchResults = result.data) }
                is LearnResult.Error -> _state.update { it.copy(isLoading = false, error = result.message) }
            }
        }
    }

    fun openArticle(slug: String, article: LearnArticleRef) {
        articleJob?.cancel()
        articleJob = viewModelScope.launch {
            // articleText is reset to null first, so the old article's text never shows under the
            // new title while loading.
            _state.update {
                it.copy(
                    error = null,
                    openSlug = slug,
                    openTitle = article.displayTitle(),
                    articleText = null,
                    articleLoading = true,
                )
            }
            when (val result = repository.articleText(slug)) {
                is LearnResult.Ok -> _state.update { it.copy(articleLoading = false, articleText = result.data) }
                is LearnResult.Error -> _state.update { it.copy(articleLoading = false, error = result.message) }
            }
        }
    }
}

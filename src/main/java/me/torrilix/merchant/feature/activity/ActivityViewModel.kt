/*
 * Holds the activity feed screen state and reloads it from the repository when the filter, the
 * search text or a pull-to-refresh asks for it. Every path ends in load, which cancels any running
 * load so only the newest request writes its result. Search edits go through a debounced job
 * first. A finished load either fills the events with cache and sync info or marks the screen
 * unauthorized.
 */
package me.torrilix.merchant.feature.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ActivityViewModel @Inject constructor(
    private val repository: ActivityRepository,
) : ViewModel() {

    data class UiState(
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val events: List<ActivityEvent>,
        val fromCache: Boolean,
        val lastSync: Long,
        val filter: ActivityFilter,
        val query: String,
        val unauthorized: Boolean,
    )

    /**
     * The state starts out loading with the calls filter, because init starts a load right away.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            isLoading = true,
            isRefreshing = false,
            events = emptyList(),
            fromCache = false,
            lastSync = 0L,
            filter = ActivityFilter.CALLS,
            query = "",
            unauthorized = false,
        )
    )
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null
    private var searchJob: Job? = null

    init { load(refreshing = false) }

    fun onQueryChange(query: String) {
        _uiState.update { it.copy(query = query) }
        // Cancelling the pending job restarts the debounce, so typing "abc" quickly gives a single
        // load 300 ms after the last key.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce typing before reloading the feed
            delay(SEARCH_DEBOUNCE_MS)
            load(refreshing = false)
        }
    }

    fun setFilter(filter: ActivityFilter) {
        // Reselecting the current filter returns early, so it does not trigger a second, identical
        // feed reload.
        if (filter == _uiState.value.filter) return
        _uiState.update { it.copy(filter = filter) }
        load(refreshing = false)
    }

    fun refresh() {
        // A refresh is ignored while another is in flight, though a plain load can still cancel
        // and replace it.
        if (_uiState.value.isRefreshing) return
        load(refreshing = true)
    }

    fun load(refreshing: Boolean) {
        loadJob?.cancel()
        // Filter and query are captured before the launch, so the request matches the state at
        // call time.
        val filter = _uiState.value.filter
        val query = _uiState.value.query
        loadJob = viewModelScope.launch {
            _uiState.update {
                // The full spinner shows only on a first, non-refresh load with nothing on screen;
                // otherwise the current events stay visible under the refresh indicator.
                if (!refreshing && it.events.isEmpty()) it.copy(isLoading = true, unauthorized = false)
                else it.copy(isRefreshing = true)
            }
            // Each load asks for the first page of up to 100 events, since no cursor is passed.
            when (val r = repository.feed(filter, query, cursor = null, limit = 100)) {
                is ActivityRepository.FeedResult.Unauthorized ->
                    _uiState.update { it.copy(isLoading = false, isRefreshing = false, unauthorized = true) }
                is ActivityRepository.FeedResult.Ok ->
                    _uiState.update {
                        // Both indicators are cleared here, and the sync time is read for the same
                        // filter that was requested.
                        it.copy(
                            isLoading = false,
                            isRefreshing = false,
                            events = r.events,
                            fromCache = r.fromCache,
                            lastSync = repository.lastSyncTime(filter),
                            unauthorized = false,
                        )
                    }
            }
        }
    }

    companion object {
        /**
         * Delay after the last keystroke before a search reload.
         */
        const val SEARCH_DEBOUNCE_MS = 300L
    }
}

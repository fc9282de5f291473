/*
 * Pages calls for the current search text and optional page filter, rebuilding the Pager whenever
 * either changes and caching results in viewModelScope. The page list loads once at construction.
 * Session expiry from page loading, paging or export becomes a one-shot sessionExpired event, and
 * export also reports its other failures on exportError.
 */
package me.torrilix.merchant.feature.calls

import me.torrilix.merchant.core.network.PageDto
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@HiltViewModel
class CallsViewModel @Inject constructor(
    private val repository: CallsRepository
) : ViewModel() {
    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()
    private val _pageFilter = MutableStateFlow<String?>(null)
    val pageFilter = _pageFilter.asStateFlow()
    private val _pages = MutableStateFlow<List<PageDto>>(emptyList())
    val pages = _pages.asStateFlow()
    /**
     * The one-slot buffer lets tryEmit succeed from non-suspending code while a collector is busy;
     * with no replay, events emitted while nothing collects are lost.
     */
    private val _sessionExpired = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sessionExpired = _sessionExpired.asSharedFlow()
    private val _exportError = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val exportError = _exportError.asSharedFlow()

    private val onUnauthorized = { markSessionExpired() }

    private fun markSessionExpired() {
        _sessionExpired.tryEmit(Unit)
    }

    /**
     * The search text is debounced 300 ms and trimmed, so "ab " then "ab" gives the same key and
     * distinctUntilChanged skips a rebuild, while flatMapLatest drops the old Pager; a blank query
     * reaches the repository as null.
     */
    val calls = combine(
        _searchQuery.debounce(300),
        _pageFilter
    ) { query, pageId -> query.trim() to pageId }
        .distinctUntilChanged()
        .flatMapLatest { (query, pageId) ->
            Pager(
                config = PagingConfig(pageSize = 20, prefetchDistance = 4),
                pagingSourceFactory = {
                    repository.createPagingSource(query.ifBlank { null }, pageId, onUnauthorized)
                }
            ).flow
        }
        .cachedIn(viewModelScope)

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun setPageFilter(pageId: String?) {
        _pageFilter.value = pageId
    }

    init {
        viewModelScope.launch {
            runCatching { repository.pages() }
                .onSuccess { _pages.value = it }
                .onFailure { throwable ->
                    if (throwable is SessionExpiredException) onUnauthorized()
                }
        }
    }

    /**
     * Reads the raw, undebounced filter values, so text typed within the last 300 ms is included.
     * Each failure is rethrown after signalling, and cancellation passes through unreported.
     */
    suspend fun export(format: String): File {
        try {
            val params = buildMap {
                _pageFilter.value?.let { put("page_id", it) }
                _searchQuery.value.trim().takeIf { it.isNotBlank() }?.let { put("search", it) }
            }
            return repository.exportCalls(format, params)
        } catch (e: SessionExpiredException) {
            onUnauthorized()
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _exportError.tryEmit(e.message ?: "Export failed")
            throw e
        }
    }
}

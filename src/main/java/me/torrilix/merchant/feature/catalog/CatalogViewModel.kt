/*
 * Loads catalog pages from the repository into Compose state, turning each page into a PageItem
 * with a fallback title and a product count. Construction starts the first load, and each later
 * load cancels the previous collection before starting a new one. An unauthorized result is sent
 * on goLogin. An error message is exposed only while no pages are loaded yet.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CatalogViewModel @Inject constructor(
    private val repository: CatalogRepository,
) : ViewModel() {

    data class PageItem(
        val id: String,
        val title: String,
        val slug: String?,
        val productCount: Int,
    )

    var pages: List<PageItem> by mutableStateOf(emptyList())
        private set
    var isLoading: Boolean by mutableStateOf(false)
        private set
    var isRefreshing: Boolean by mutableStateOf(false)
        private set
    var error: String? by mutableStateOf(null)
        private set

    /**
     * The one extra buffer slot lets the non-suspending tryEmit succeed without waiting for a
     * collector; with no subscriber, the signal is not kept.
     */
    private val _goLogin = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val goLogin: SharedFlow<Unit> = _goLogin

    /**
     * Tracks the running load so that the next call can cancel it first.
     */
    private var loadJob: Job? = null

    init { load(isRefresh = false) }

    /**
     * isRefresh chooses which progress flag to raise, so the UI can tell a refresh from a first
     * load.
     */
    fun load(isRefresh: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (isRefresh) isRefreshing = true else isLoading = true
            error = null
            // The flow may deliver several results, and each result clears both progress flags.
            repository.pages().collect { result ->
                when (result) {
                    is CatalogResult.Ok -> {
                        // Replaces the whole list. A null title becomes the fallback text, and a
                        // products value that is missing or not a list counts as 0; for example, a
                        // list of three entries gives 3.
                        pages = result.data.map { page ->
                            PageItem(
                                id = page.id,
                                title = page.title ?: "Sin título",
                                slug = page.slug,
                                // Number of entries in the page config's "products" list
                                productCount = (parseConfigJson(page.configJson)["products"] as? List<*>)?.size ?: 0,
                            )
                        }
                        isLoading = false
                        isRefreshing = false
                    }
                    is CatalogResult.Unauthorized -> {
                        isLoading = false
                        isRefreshing = false
                        // tryEmit does not suspend; if the single buffer slot is already full,
                        // this signal is dropped.
                        _goLogin.tryEmit(Unit)
                    }
                    is CatalogResult.Error -> {
                        isLoading = false
                        isRefreshing = false
                        // Pages that are already loaded stay visible on failure, so the message is
                        // set only when there is nothing else to show.
                        if (pages.isEmpty()) {
                            error = result.message
                        }
                    }
                }
            }
        }
    }
}

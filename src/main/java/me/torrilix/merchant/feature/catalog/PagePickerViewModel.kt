/*
 * Holds the Compose state for picking a catalog page. It reads the stored page choice once and
 * keeps the page list in step with the repository's stream of results. Each Ok result replaces the
 * list. Unauthorized fires a one-shot login event. Errors are shown only when no pages have been
 * shown yet. Choosing a page stores it before calling back.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class PagePickerViewModel @Inject constructor(
    private val repository: CatalogRepository,
    private val prefs: CatalogPrefs,
) : ViewModel() {

    var pages: List<PageOption> by mutableStateOf(emptyList())
        private set
    var currentPageId: String? by mutableStateOf(null)
        private set
    var isLoading: Boolean by mutableStateOf(true)
        private set
    var error: String? by mutableStateOf(null)
        private set
    /** Texto de búsqueda de páginas. */
    var searchQuery: String by mutableStateOf("")

    /**
     * The one-slot buffer lets tryEmit pass the event on without suspending. With no replay, an
     * event emitted while nothing is collecting is dropped.
     */
    private val _goLogin = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val goLogin: SharedFlow<Unit> = _goLogin

    init {
        // Takes only the first stored value, so later changes to the preference are not reflected
        // here. It runs separately from the page collection below.
        viewModelScope.launch { currentPageId = prefs.lastPageId.first() }
        viewModelScope.launch {
            // The stream can deliver several results. Each Ok result rebuilds the whole list and
            // maps a null title to the placeholder.
            repository.pages().collect { result ->
                when (result) {
                    is CatalogResult.Ok -> {
                        pages = result.data.map {
                            PageOption(
                                id = it.id,
                                title = it.title ?: "Sin título",
                                slug = it.slug,
                                productCount = it.productCount,
                            )
                        }
                        isLoading = false
                    }
                    CatalogResult.Unauthorized -> {
                        isLoading = false
                        _goLogin.tryEmit(Unit)
                    }
                    is CatalogResult.Error -> {
                        isLoading = false
                        // Cache-first: solo mostrar error si no hay datos cacheados.
                        if (pages.isEmpty()) error = result.message
                    }
                }
            }
        }
    }

    /**
     * onDone runs only after the id is stored, and not at all if the scope is cancelled first.
     * currentPageId is not updated here.
     */
    fun choose(pageId: String, onDone: () -> Unit) {
        viewModelScope.launch {
            prefs.setLastPageId(pageId)
            onDone()
        }
    }
}

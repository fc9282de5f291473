/*
 * Holds a products screen's state as Compose snapshot state: the repository's pages, the selected
 * page, and that page's products, collections and total. Two collectors started in init feed
 * selectDefaultPage, one with the page stream and one with the page id saved in prefs. Whichever
 * arrives, the selection is worked out again, so their order does not matter. Product loads go
 * through loadProducts, which cancels any earlier job so only the newest page's result is applied.
 * An Unauthorized result from either source emits on goLogin.
 */
package me.torrilix.merchant.feature.catalog

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProductsViewModel
    @Inject
    constructor(
        private val repository: CatalogRepository,
        private val prefs: CatalogPrefs,
    ) : ViewModel() {
        var pages by mutableStateOf<List<PageOption>>(emptyList())
            private set

        var selectedPageId by mutableStateOf<String?>(null)
            private set

        var products by mutableStateOf<List<EditableProduct>>(emptyList())
            private set

        var collections by mutableStateOf<List<EditableCollection>>(emptyList())
            private set

        var totalProducts by mutableStateOf(0)
            private set

        var isLoadingPages by mutableStateOf(true)
            private set

        var isLoadingProducts by mutableStateOf(false)
            private set

        var pagesError by mutableStateOf<String?>(null)
            private set

        var productsError by mutableStateOf<String?>(null)
            private set

        var searchQuery by mutableStateOf("")

        // One buffer slot lets the non-suspending tryEmit succeed while a collector is busy.
        private val _goLogin = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        val goLogin: SharedFlow<Unit> = _goLogin

        private var productsJob: Job? = null
        // Set when a load starts and cleared when it fails. selectDefaultPage uses it to tell a
        // loaded page from one that needs a (re)load.
        private var productsLoadedFor: String? = null
        // The last id from prefs. It takes precedence over the current selection.
        private var rememberedId: String? = null

        init {
            viewModelScope.launch {
                repository.pages().collect { result ->
                    when (result) {
                        is CatalogResult.Ok -> {
                            pages =
                                result.data.map { p ->
                                    PageOption(
                                        id = p.id,
                                        title = p.title ?: "Sin título",
                                        slug = p.slug,
                                        productCount = p.productCount,
                                    )
                                }
                            isLoadingPages = false
                            pagesError = null
                            // Runs again on each new page list, so a selected page that has
                            // disappeared falls back to the first page.
                            selectDefaultPage()
                        }

                        CatalogResult.Unauthorized -> {
                            isLoadingPages = false
                            _goLogin.tryEmit(Unit)
                        }

                        is CatalogResult.Error -> {
                            isLoadingPages = false
                            // Pages that are already shown stay visible; the error appears only
                            // when there is nothing to show.
                            if (pages.isEmpty()) pagesError = result.message
                        }
                    }
                }
            }

            viewModelScope.launch {
                prefs.lastPageId.collect { saved ->
                    rememberedId = saved
                    selectDefaultPage()
                }
            }
        }

        // Picks the remembered or current page if it still exists, else the first one, and loads its products when needed.
        private fun selectDefaultPage() {
            if (pages.isEmpty()) return
            val pageIds = pages.map { it.id }
            // With rememberedId "b" and pages [a, c], "b" is not among the ids, so nextId becomes
            // "a".
            val target = rememberedId ?: selectedPageId
            val nextId = target?.takeIf { it in pageIds } ?: pageIds.firstOrNull()
            if (nextId == null) return
            if (nextId != selectedPageId) {
                selectedPageId = nextId
                loadProducts(nextId)
            } else if (productsLoadedFor != nextId && !isLoadingProducts) {
                loadProducts(nextId)
            }
        }

        val productCount: Int get() = totalProducts

        /** Loads the selected page's products again. */
        fun refresh() {
            // Does nothing while no page is selected.
            selectedPageId?.let { loadProducts(it) }
        }

        fun findCollectionTitle(id: String): String? = collections.find { it.id == id }?.name

        private fun loadProducts(pageId: String) {
            // Cancelling stops a slower, older response from overwriting the newly selected page's
            // products.
            productsJob?.cancel()
            // Recorded before launching, so a selectDefaultPage call in the meantime does not
            // start a second load of the same page.
            productsLoadedFor = pageId
            productsJob =
                viewModelScope.launch {
                    isLoadingProducts = true
                    productsError = null
                    when (val result = repository.loadProducts(pageId)) {
                        is CatalogResult.Ok -> {
                            products = result.data.products
                            collections = result.data.collections
                            totalProducts = result.data.total
                        }

                        // The current products are kept; only the login event is sent.
                        CatalogResult.Unauthorized -> {
                            _goLogin.tryEmit(Unit)
                        }

                        is CatalogResult.Error -> {
                            productsError = result.message
                            // Clearing this lets the next selectDefaultPage call retry the page.
                            productsLoadedFor = null
                        }
                    }
                    // Reached after each of the three outcomes.
                    isLoadingProducts = false
                }
        }
    }

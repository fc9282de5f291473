/*
 * Loads one product for the detail screen by fetching every product of its page and picking the
 * one whose key matches the navigation argument. Both ids come from SavedStateHandle, which also
 * acts as a reload signal: setting "product_updated" to true starts a fresh load. Unauthorized
 * responses become a one-shot login event. A successful load with no match sets notFound.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val repository: CatalogRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val pageId: String = savedStateHandle["pageId"] ?: ""
    val productKey: String = savedStateHandle["productKey"] ?: ""

    var product: EditableProduct? by mutableStateOf(null)
        private set
    var collections: List<EditableCollection> by mutableStateOf(emptyList())
        private set
    var isLoading: Boolean by mutableStateOf(true)
        private set
    var error: String? by mutableStateOf(null)
        private set
    /** Producto no encontrado en la respuesta de la página. */
    var notFound: Boolean by mutableStateOf(false)
        private set

    private val _goLogin = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val goLogin: SharedFlow<Unit> = _goLogin

    init {
        load()

        // Recarga cuando se marca "product_updated" en el SavedStateHandle.
        viewModelScope.launch {
            // getStateFlow emits the current value at once. Resetting the flag to false before
            // loading lets the next true start another reload, because a StateFlow skips repeated
            // equal values.
            savedStateHandle.getStateFlow("product_updated", false).collect { updated: Boolean ->
                if (updated) {
                    savedStateHandle["product_updated"] = false
                    load()
                }
            }
        }
    }

    /** Nombres de las colecciones a las que pertenece el producto. */
    val productCollectionTitles: List<String>
        get() {
            val ids = product?.collectionIds ?: return emptyList()
            // Keeps the order of the product's collectionIds and drops ids with no matching
            // collection. For example, ids [a, b] with only b loaded give just b's name.
            return ids.mapNotNull { id ->
                collections.firstOrNull { it.id == id }?.name
            }
        }

    val isNotFound: Boolean get() = notFound
    val productId: String get() = productKey

    /**
     * Every call starts a new coroutine without cancelling earlier ones. Overlapping loads can
     * finish in any order, and the last one to finish sets the state.
     */
    fun load() {
        viewModelScope.launch {
            isLoading = true
            error = null
            notFound = false
            when (val r = repository.loadProducts(pageId)) {
                is CatalogResult.Ok -> {
                    collections = r.data.collections
                    val found = r.data.products.find { it.key == productKey }
                    product = found
                    if (found == null) notFound = true
                }
                // Leaves product and error as they were; only isLoading is reset below.
                CatalogResult.Unauthorized -> _goLogin.tryEmit(Unit)
                is CatalogResult.Error -> error = r.message
            }
            isLoading = false
        }
    }
}

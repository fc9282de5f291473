/*
 * Drives a link-import screen in two steps: fetchPreview asks the repository to preview a URL and
 * fills the editable form fields from it, then confirmImport sends the edited form back to import
 * the product. Both run in viewModelScope and finish by clearing isPreviewing or isConfirming.
 * Results land in preview and previewError, or in imported and confirmError, while an unauthorized
 * result from either call emits on goLogin instead.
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
class ImportLinkViewModel @Inject constructor(
    private val repository: CatalogRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Falls back to an empty string when the saved state has no pageId; both repository calls use
     * it as the page slug.
     */
    val pageId: String = savedStateHandle["pageId"] ?: ""

    var url by mutableStateOf("")
    var isPreviewing by mutableStateOf(false)
    var previewError by mutableStateOf<String?>(null)
    var preview by mutableStateOf<ImportPreviewDto?>(null)
    var name by mutableStateOf("")
    var description by mutableStateOf("")
    var price by mutableStateOf("")
    var currency by mutableStateOf("USD")
    var includeImage by mutableStateOf(true)
    var isConfirming by mutableStateOf(false)
    var confirmError by mutableStateOf<String?>(null)
    var imported by mutableStateOf<ImportedProduct?>(null)

    /** Emits when the repository reports the session as unauthorized. */
    private val _goLogin = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * tryEmit never suspends; the one-slot buffer holds a signal for a collector that is slow to
     * take it, but a signal emitted with no collector is dropped.
     */
    val goLogin: SharedFlow<Unit> = _goLogin

    /** Loads the import preview for [clean] and prefills the form from it. */
    fun fetchPreview(clean: String) {
        viewModelScope.launch {
            when (val r = repository.previewImport(pageId, clean)) {
                is CatalogResult.Ok -> {
                    val p = r.data
                    preview = p
                    name = p.name ?: ""
                    description = p.description ?: ""
                    price = p.price ?: ""
                    // A null or blank currency falls back to USD, so " " becomes USD.
                    currency = p.currency?.takeIf { it.isNotBlank() } ?: "USD"
                    // The include-image toggle starts from the preview's isImageOk flag.
                    includeImage = p.isImageOk
                }
                CatalogResult.Unauthorized -> _goLogin.tryEmit(Unit)
                is CatalogResult.Error -> previewError = r.message
            }
            // Runs after every result branch, so the busy flag also clears on errors and on
            // unauthorized results.
            isPreviewing = false
        }
    }

    /** Imports the previewed product with the values currently in the form. */
    fun confirmImport(p: ImportPreviewDto) {
        viewModelScope.launch {
            // Form values are trimmed before sending. The source URL prefers the preview's
            // productUrl over the typed url, and a missing image URL is sent as an empty string.
            when (val r = repository.importProduct(
                slug = pageId,
                name = name.trim(),
                description = description.trim(),
                price = price.trim(),
                currency = currency.trim().ifBlank { "USD" },
                sourceUrl = p.productUrl ?: url.trim(),
                imageUrl = p.imageUrl ?: "",
                includeImage = includeImage,
            )) {
                is CatalogResult.Ok -> imported = r.data
                CatalogResult.Unauthorized -> _goLogin.tryEmit(Unit)
                is CatalogResult.Error -> confirmError = r.message
            }
            isConfirming = false
        }
    }
}

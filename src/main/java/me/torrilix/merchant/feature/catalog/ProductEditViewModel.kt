/*
 * Loads one product from a page's product list into Compose-observable form state, lets the screen
 * edit it, and saves changes through an AutosaveRunner. refresh() runs on creation, fills the
 * fields and the translation state, and then records buildUpdates() as lastPersistedUpdates.
 * scheduleAutosave compares a fresh buildUpdates() against that baseline and schedules a save only
 * when they differ. persistProduct moves the baseline forward only after a successful save.
 * Deletion runs separately through arm, confirm and deleteProduct, and outcomes reach the screen
 * through the productDeleted, messages and goLogin shared flows.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Loads the products snapshot once via `loadProducts(pageId)`, finds
 * the matching product by [productKey], and exposes editable fields.
 * Edits are saved through the shared [AutosaveRunner].
 *
 * The update payload includes the always-sent keys and, when the page
 * declares multiple languages, the `i18n` bundle. For a
 * single-language page the `i18n` field is omitted.
 */
@HiltViewModel
class ProductEditViewModel @Inject constructor(
    private val repository: CatalogRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val pageId: String = savedStateHandle["pageId"] ?: ""
    val productKey: String = savedStateHandle["productKey"] ?: ""

    // ── Form fields ───────────────────────────────────────────────────
    var name by mutableStateOf("")
    var price by mutableStateOf("")
    var description by mutableStateOf("")
    var imageUrl by mutableStateOf("")
    var bookingUrl by mutableStateOf("")
    /**
     * Only refresh can change this; it falls back to "USD" when the product's raw currency is
     * missing or blank after trimming.
     */
    var currencyHint by mutableStateOf("USD")
        private set

    // ── Collections (multi-select) ────────────────────────────────────
    var collectionIds by mutableStateOf<Set<String>>(emptySet())
    var collections by mutableStateOf<List<EditableCollection>>(emptyList())
        private set

    // ── Other ─────────────────────────────────────────────────────────
    var isHidden by mutableStateOf(false)

    // ── Delete flow ───────────────────────────────────────────────────
    var deleteArmed by mutableStateOf(false)
    var isDeleting by mutableStateOf(false)
    var deleteError by mutableStateOf<String?>(null)
    /**
     * With extraBufferCapacity 1, tryEmit from non-suspending code can buffer one event while a
     * collector is busy; with replay 0, events emitted while nobody collects are not kept.
     */
    private val _productDeleted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val productDeleted: SharedFlow<Unit> = _productDeleted

    // ── Multi-language i18n ───────────────────────────────────────────
    var translationLanguages by mutableStateOf<List<String>>(emptyList())
        private set

    /**
     * Holds one translation's editable text as Compose state, so typing into a translated field
     * recomposes like the main fields.
     */
    class I18nFieldState {
        var name by mutableStateOf("")
        var description by mutableStateOf("")
    }

    /**
     * Keyed by the codes in translationLanguages and filled by seedTranslations; buildUpdates
     * sends empty strings for any language that has no entry here.
     */
    val i18nFields: SnapshotStateMap<String, I18nFieldState> = mutableStateMapOf()

    // ── Loading / error ───────────────────────────────────────────────
    var isLoading by mutableStateOf(true)
        private set
    var loadError by mutableStateOf<String?>(null)
        private set

    // ── One-shot channels ─────────────────────────────────────────────
    private val _messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val messages: SharedFlow<String> = _messages
    private val _goLogin = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val goLogin: SharedFlow<Unit> = _goLogin

    // ── Autosave runner ───────────────────────────────────────────────
    private var lastPersistedUpdates: Map<String, Any?>? = null
    /**
     * persistProduct is the save action, and the third lambda reports whether the form still
     * equals the baseline; the last two lambdas emit the value they are given as a message, or
     * emit a login event.
     */
    private val autosave: AutosaveRunner = AutosaveRunner(
        viewModelScope,
        ::persistProduct,
        // True when the current form snapshot matches what was last
        // persisted server-side.
        { buildUpdates() == lastPersistedUpdates },
        {},
        { _messages.tryEmit("No se pudo guardar: $it") },
        { _goLogin.tryEmit(Unit) },
    )

    val autosaveStatus get() = autosave.status

    /**
     * The map is built once and reused for the baseline, so the baseline equals exactly what was
     * sent even if fields change during the request; after a failed save the baseline stays put
     * and the form still counts as changed.
     */
    private suspend fun persistProduct() = buildUpdates().let { updates ->
        repository.updateProduct(pageId, productKey, updates).also { result ->
            if (result is CatalogResult.Ok) lastPersistedUpdates = updates
        }
    }

    fun retryAutosave() {
        // A retry is only scheduled from the ERROR status; in any other status the call does
        // nothing.
        if (autosave.status == AutosaveStatus.ERROR) autosave.schedule()
    }

    val isDeleteArmed: Boolean get() = deleteArmed
    fun onArmDelete() { deleteArmed = true; deleteError = null }
    fun onCancelDelete() { deleteArmed = false }
    /**
     * isDeleting is set before the coroutine starts so the UI can show progress at once;
     * deleteProduct clears it on every outcome, while deleteArmed stays as it is.
     */
    fun onConfirmDelete() { isDeleting = true; deleteProduct() }
    fun onToggleCollection(collection: EditableCollection) = toggleCollection(collection.id)
    /**
     * Visibility has no focus event, so the toggle asks for a save right away.
     */
    fun onToggleVisibility() { isHidden = !isHidden; scheduleAutosave() }
    fun onNameFocusLost() = scheduleAutosave()
    fun onPriceFocusLost() = scheduleAutosave()
    fun onImageUrlFocusLost() = scheduleAutosave()
    fun onBookingUrlFocusLost() = scheduleAutosave()
    fun onTranslationsFocusLost() = scheduleAutosave()
    fun flushPending() = scheduleAutosave()

    /** The price's discount against the product's original price, in percent (negative when lower). */
    val discountPctInt: Int get() {
        // A comma is accepted as the decimal mark: price "8,50" with original_price "10" gives
        // (8.5 - 10) / 10 * 100 = -15. An unparsable price, or an original price that is missing,
        // unparsable or not above zero, gives 0.
        val now = price.replace(',', '.').trim().toDoubleOrNull() ?: return 0
        val before = originalPrice?.toDoubleOrNull()?.takeIf { it > 0 } ?: return 0
        return Math.round((now - before) / before * 100).toInt()
    }
    /**
     * A discount is shown only when the price is below the original price; a higher price gives a
     * positive value, which is hidden.
     */
    val showDiscount: Boolean get() = discountPctInt < 0
    private var originalPrice: String? = null

    fun toggleCollection(id: String) {
        // A new set is assigned rather than changed in place, so the state holder sees a different
        // value and observers update.
        collectionIds = if (id in collectionIds) collectionIds - id else collectionIds + id
        scheduleAutosave()
    }

    fun buildUpdates(): Map<String, Any?> {
        // Blank optional fields are sent as null, and hidden is sent as 1 or null rather than a
        // boolean; the name is always sent, trimmed.
        val updates = mutableMapOf<String, Any?>(
            "name" to name.trim(),
            "price" to price.trim().ifEmpty { null },
            "description" to description.trim().ifEmpty { null },
            "image" to imageUrl.trim().ifEmpty { null },
            "booking_url" to bookingUrl.trim().ifEmpty { null },
            "collection_ids" to collectionIds.toList(),
            "hidden" to if (isHidden) 1 else null,
        )
        // `translationLanguages` is empty for single-language pages, so
        // this block is skipped and `updates` carries no `i18n` key.
        if (translationLanguages.isNotEmpty()) {
            // Every translation language gets an entry, even when both of its fields are empty.
            val i18n = mutableMapOf<String, Map<String, String>>()
            for (lang in translationLanguages) {
                val field = i18nFields[lang]
                i18n[lang] = mapOf(
                    "name" to (field?.name?.trim().orEmpty()),
                    "description" to (field?.description?.trim().orEmpty()),
                )
            }
            updates["i18n"] = i18n
        }
        return updates
    }

    fun scheduleAutosave() {
        // These checks stop saves while loading or after a failed load, so a half-filled form is
        // not written back.
        if (isLoading || loadError != null) return
        // A product with a blank name is never saved; the edit stays pending until the name is
        // filled in.
        if (name.isBlank()) return
        if (buildUpdates() == lastPersistedUpdates) return
        autosave.schedule()
    }

    init { refresh() }

    /** Loads the product (and its page's languages) again. */
    fun refresh() {
        // isLoading turns true before the request, so scheduleAutosave ignores edits while a
        // reload is in flight.
        viewModelScope.launch {
            isLoading = true
            loadError = null
            when (val out = repository.loadProducts(pageId)) {
                // On Unauthorized the fields keep their previous values and loadError stays null.
                CatalogResult.Unauthorized -> _goLogin.tryEmit(Unit)
                is CatalogResult.Error -> loadError = out.message
                is CatalogResult.Ok -> {
                    collections = out.value.collections
                    // The first product whose key matches is used; no match is reported as a load
                    // error.
                    val product = out.value.products.firstOrNull { it.key == productKey }
                    if (product == null) {
                        loadError = "Este producto ya no está en la página"
                    } else {
                        name = product.name
                        price = product.price ?: ""
                        description = product.description ?: ""
                        // Pull image + booking_url out of the opaque
                        // raw map so we can edit them individually.
                        // `price` is taken as a string verbatim.
                        imageUrl = extractImageUrl(product.raw) ?: ""
                        bookingUrl = product.raw["booking_url"] as? String ?: ""
                        currencyHint = (product.raw["currency"] as? String)
                            ?.trim()
                            ?.uppercase()
                            ?.takeIf { it.isNotEmpty() }
                            ?: "USD"
                        // toString lets a numeric original_price parse in discountPctInt as well
                        // as a string one; a missing key leaves this null.
                        originalPrice = product.raw["original_price"]?.toString()
                        collectionIds = product.collectionIds
                        isHidden = product.isHidden
                        // Translations are seeded before the baseline is taken, so the baseline
                        // already includes the i18n bundle and the loaded form does not count as
                        // changed.
                        seedTranslations(product.raw)
                        // Capture the baseline so an unchanged form
                        // is not saved again.
                        lastPersistedUpdates = buildUpdates()
                    }
                }
            }
            // Reached after every branch, so the form is unlocked even when the load failed.
            isLoading = false
        }
    }

    /**
     * The page is loaded separately. If that load fails or the page has no config,
     * translationLanguages and i18nFields stay as they were.
     */
    private suspend fun seedTranslations(productRaw: Map<String, Any?>) {
        // Load page to check if multi-lingual.
        val pageResult = repository.loadPage(pageId)
        if (pageResult is CatalogResult.Ok) {
            val config = pageResult.value.config
            if (config != null) {
                val langs = config.extractLanguages()
                // Translations apply only when the page has more than one language; for example,
                // languages [es, en, fr] with default es give translationLanguages [en, fr].
                if (langs.size > 1) {
                    val defaultLang = config.extractDefaultLanguage()
                    translationLanguages = langs.filter { it != defaultLang }
                    // Seed i18n fields from product's existing data.
                    val productI18n = productRaw["i18n"] as? Map<*, *>
                    for (lang in translationLanguages) {
                        val state = I18nFieldState()
                        // A language entry that is missing or is not a map yields empty name and
                        // description fields.
                        val existing = productI18n?.get(lang) as? Map<*, *>
                        state.name = existing?.get("name") as? String ?: ""
                        state.description = existing?.get("description") as? String ?: ""
                        i18nFields[lang] = state
                    }
                }
            }
        }
    }

    fun deleteProduct() {
        viewModelScope.launch {
            // Ok emits productDeleted, Unauthorized emits goLogin, and Error stores the message in
            // deleteError for the screen to show.
            when (val out = repository.deleteProduct(pageId, productKey)) {
                is CatalogResult.Ok -> _productDeleted.tryEmit(Unit)
                CatalogResult.Unauthorized -> _goLogin.tryEmit(Unit)
                is CatalogResult.Error -> deleteError = out.message
            }
            isDeleting = false
        }
    }
}

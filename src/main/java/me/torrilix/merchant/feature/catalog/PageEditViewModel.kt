/*
 * Holds the state of one page editor screen and saves it through CatalogRepository along four
 * paths. On creation, load fills the store lists, the config-backed fields, the feature flags, the
 * custom domain and the location. apply records the loaded config as lastConfigSent, so nothing
 * counts as changed yet. Store edits come in through dispatch and the public list methods and stay
 * local until save writes the whole config. Config fields, page fields and the location each have
 * their own AutosaveRunner, and load, save and deletePage answer an unauthorized result through
 * onUnauthorized.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** One-off events of the page editor. */
sealed class PageEvent {
    /**
     * Sent after save succeeds, once the stored products and collections match the edited ones.
     */
    data object SavedAndClosed : PageEvent()
    /**
     * Sent by onUnauthorized, alongside the goLogin signal.
     */
    data object Session : PageEvent()
}

/**
 * The page editor's state: the page's products and collections (the store tab), its information,
 * location, languages and settings. Store edits are kept until [save]; the other tabs autosave
 * (config fields through [autosaveConfigIfChanged], page fields through [commitSections], the
 * location through [commitLocation]).
 */
@HiltViewModel
class PageEditViewModel @Inject constructor(
    private val repository: CatalogRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read from the navigation arguments; when the key is absent the id is an empty string and
     * every repository call gets that value.
     */
    val pageId: String = savedStateHandle["pageId"] ?: ""

    data class Form(val id: String, val name: String)

    sealed class EditIntent {
        data class SetQuery(val query: String) : EditIntent()
        data class MoveCollection(val id: String, val newIndex: Int) : EditIntent()
        data class SetCollectionHidden(val id: String, val hidden: Boolean) : EditIntent()
        data class DeleteCollection(val id: String) : EditIntent()
        data class RenameCollection(val id: String, val name: String) : EditIntent()
        data class AddCollection(val name: String) : EditIntent()
        data class AddProduct(val name: String) : EditIntent()
        data class SetProductSelected(val productId: String?, val selected: Boolean) : EditIntent()
        data class SetProductVisible(val productId: String?, val visible: Boolean) : EditIntent()
        data class MoveProduct(val productId: String?, val collectionId: String?, val delta: Int) : EditIntent()
        data class RemoveFromCollection(val productId: String?, val collectionId: String) : EditIntent()
        data class ApplyCollections(val productId: String?, val collectionIds: Set<String>) : EditIntent()
    }

    /**
     * Buffered, so events sent while no one collects wait in the channel; receiveAsFlow hands each
     * event to a single collector.
     */
    private val _events = Channel<PageEvent>(Channel.BUFFERED)
    val events: Flow<PageEvent> = _events.receiveAsFlow()
    /**
     * With extraBufferCapacity 1, tryEmit does not suspend; as with any shared flow without
     * replay, a signal emitted while nothing collects is not kept.
     */
    private val goLogin = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Up to eight error texts can wait for slow collectors before tryEmit starts failing.
     */
    private val messages = MutableSharedFlow<String>(extraBufferCapacity = 8)
    private val pageDeleted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun getGoLogin(): Flow<Unit> = goLogin
    fun getMessages(): Flow<String> = messages
    fun getPageDeleted(): Flow<Unit> = pageDeleted

    /**
     * The editable store lists; isDirty compares them with savedProducts and savedCollections.
     */
    val products = mutableStateListOf<EditableProduct>()
    val collections = mutableStateListOf<EditableCollection>()
    /**
     * The last config loaded or saved; buildConfig starts from a copy of it, so keys the editor
     * does not know are sent back unchanged.
     */
    private var config: Map<String, Any?> = emptyMap()
    private var savedProducts: List<EditableProduct> = emptyList()
    private var savedCollections: List<EditableCollection> = emptyList()
    /**
     * The config from the last successful load or save; autosaveConfigIfChanged schedules only
     * when buildConfig differs from it.
     */
    private var lastConfigSent: Map<String, Any?> = emptyMap()
    /**
     * The slug as last loaded or saved; persistSections sends a slug only when the trimmed field
     * differs from this.
     */
    private var savedSlug = ""

    var isLoading by mutableStateOf(true)
        private set
    var loadError by mutableStateOf<String?>(null)
        private set
    var saving by mutableStateOf(false)
        private set
    var query by mutableStateOf("")
        private set
    var searchQuery by mutableStateOf("")
    /**
     * Selection is kept by product key, not id, because ids can be null while keys identify a row.
     */
    private var selectedKeys by mutableStateOf<Set<String>>(emptySet())
    val selectedProductKeys: Set<String> get() = selectedKeys
    /**
     * Keys that no longer match a product drop out here; ids may include null.
     */
    val selectedProductIds: Set<String?> get() = products.filter { it.key in selectedKeys }.map { it.id }.toSet()
    fun setSelectedProductKeys(keys: Set<String>) { selectedKeys = keys }

    var businessName by mutableStateOf("")
    var headline by mutableStateOf("")
    var subheadline by mutableStateOf("")
    var aboutText by mutableStateOf("")
    var greeting by mutableStateOf("")
    var callbackPhone by mutableStateOf("")
    var callbackEmail by mutableStateOf("")
    var purchaseLink by mutableStateOf("")
    /**
     * The setter is renamed so the property's JVM setter does not clash with the explicit
     * setApptHoursStart and setApptHoursEnd functions, which also autosave.
     */
    @set:JvmName("assignApptHoursStart") var apptHoursStart by mutableStateOf("")
    @set:JvmName("assignApptHoursEnd") var apptHoursEnd by mutableStateOf("")
    var trainingNotes by mutableStateOf<List<TrainingNote>>(emptyList())
        private set
    var languages by mutableStateOf<List<String>>(emptyList())
    /**
     * Holds "es" only until load replaces it with the config's default language.
     */
    var defaultLanguage by mutableStateOf("es")
    var slugField by mutableStateOf("")
    var brandColor by mutableStateOf("")
    var ga4Id by mutableStateOf("")
    var isActive by mutableStateOf(false)
    var minutesThisMonth by mutableStateOf<Int?>(null)
        private set
    var customDomain by mutableStateOf<PageDomainDto?>(null)
        private set
    /**
     * Feature switches read from the config's "features" map; a key that is missing reads as false
     * through flag.
     */
    private val flags = mutableStateMapOf<String, Boolean>()

    var locCity by mutableStateOf("")
    var locAddress by mutableStateOf("")
    var locLatitude by mutableStateOf("")
    var locLongitude by mutableStateOf("")
    /**
     * Writable only through setLocDiscoverable, so every change also commits the location.
     */
    private var discoverable by mutableStateOf(false)
    val isLocDiscoverable: Boolean get() = discoverable

    var isDeleteArmed by mutableStateOf(false)
    var deleteError by mutableStateOf<String?>(null)
    var isDeleting by mutableStateOf(false)
        private set

    /**
     * The config runner calls persistConfig, and its check lambda compares the built config with
     * lastConfigSent. The page-field and location runners below pass a lambda that always returns
     * true.
     */
    private val configAutosave = AutosaveRunner(viewModelScope, ::persistConfig, { buildConfig() == lastConfigSent },
        {}, ::emitSaveError, ::onUnauthorized)
    private val sectionsAutosave = AutosaveRunner(viewModelScope, ::persistSections, { true },
        {}, ::emitSaveError, ::onUnauthorized)
    private val locationAutosave = AutosaveRunner(viewModelScope, ::persistLocation, { true },
        {}, ::emitLocationSaveError, ::onUnauthorized)

    /** The config status, or the page-fields status while that one is busy or failed. */
    val autosaveStatus: AutosaveStatus
        get() = if (sectionsAutosave.status == AutosaveStatus.SAVING || sectionsAutosave.status == AutosaveStatus.ERROR) {
            // While the page fields are saving or have failed, that status hides the config
            // status, so a page-field error stays visible on the shared indicator.
            sectionsAutosave.status
        } else configAutosave.status
    val locationAutosaveStatus: AutosaveStatus get() = locationAutosave.status

    val form: Form get() = Form(pageId, businessName)

    /**
     * Renamed on the JVM so the getter does not clash with the isDirty() function below.
     */
    @get:JvmName("isDirtyState")
    val isDirty: Boolean get() = products.toList() != savedProducts || collections.toList() != savedCollections
    fun isDirty(): Boolean = isDirty
    /**
     * Falls back from the business name to the slug, then to a fixed label, skipping blank values
     * at each step.
     */
    fun getTitle(): String = businessName.ifBlank { slugField.ifBlank { "Página" } }

    val isShowProductDuringCall get() = flag("show_product_during_call")
    val isMagicHelperEnabled get() = flag("magic_helper")
    val isProductQaEnabled get() = flag("product_qa")
    val isAutoProductImages get() = flag("auto_product_images")
    val isAdsEnabled get() = flag("ads_enabled")
    val isCaseStories get() = flag("case_stories")
    val isCaseStoriesPublic get() = flag("case_stories_public")
    val isOwnerBridgeEnabled get() = flag("owner_bridge_enabled")
    val isCallerProfiling get() = flag("caller_profiling")
    fun setShowProductDuringCall(on: Boolean) = setFlag("show_product_during_call", on)
    fun setMagicHelperEnabled(on: Boolean) = setFlag("magic_helper", on)
    fun setProductQaEnabled(on: Boolean) = setFlag("product_qa", on)
    fun setAutoProductImages(on: Boolean) = setFlag("auto_product_images", on)
    fun setAdsEnabled(on: Boolean) = setFlag("ads_enabled", on)
    fun setCaseStories(on: Boolean) = setFlag("case_stories", on)
    fun setCaseStoriesPublic(on: Boolean) = setFlag("case_stories_public", on)
    fun setOwnerBridgeEnabled(on: Boolean) = setFlag("owner_bridge_enabled", on)
    fun setCallerProfiling(on: Boolean) = setFlag("caller_profiling", on)
    private fun flag(key: String) = flags[key] ?: false
    /**
     * Every flag change goes straight into the config autosave check.
     */
    private fun setFlag(key: String, on: Boolean) {
        flags[key] = on
        autosaveConfigIfChanged()
    }

    /**
     * Loading starts as soon as the view model is created, while isLoading is already true, so
     * autosave requests made before the data arrives are ignored.
     */
    init { load() }

    /**
     * Can be called again to retry. An unauthorized result leaves loadError null and only signals
     * the login.
     */
    fun load() {
        viewModelScope.launch {
            isLoading = true
            loadError = null
            when (val result = repository.loadPage(pageId)) {
                CatalogResult.Unauthorized -> onUnauthorized()
                is CatalogResult.Error -> loadError = result.message
                is CatalogResult.Ok -> apply(result.data)
            }
            // Loading ends before the domain and location requests, so the form is usable while
            // they run. A failed request for either one leaves the previous values in place.
            isLoading = false
            (repository.loadPageDomain(pageId) as? CatalogResult.Ok)?.let { customDomain = it.data }
            (repository.loadPageLocation(pageId) as? CatalogResult.Ok)?.data?.let { loc ->
                locCity = loc.city.orEmpty()
                locAddress = loc.address.orEmpty()
                // After load, the location fields change only through the UI, and they are saved
                // only when commitLocation runs.
                discoverable = isTruthy(loc.discoverable)
                locLatitude = loc.latitude?.toString().orEmpty()
                locLongitude = loc.longitude?.toString().orEmpty()
            }
        }
    }

    /**
     * The order matters. The saved lists must be set before reset copies them, and lastConfigSent
     * is built last so that it already holds every field loaded here.
     */
    private fun apply(page: me.torrilix.merchant.core.network.PageDto) {
        val cfg = page.config ?: emptyMap()
        config = cfg
        savedProducts = cfg.parseProducts()
        savedCollections = cfg.parseCollections()
        reset()
        businessName = page.businessName ?: page.title.orEmpty()
        savedSlug = page.slug.orEmpty()
        slugField = savedSlug
        // A missing value counts as 0, and any non-zero number marks the page as active.
        isActive = (page.isActive ?: 0) != 0
        minutesThisMonth = page.minutesThisMonth
        headline = cfg.text("headline")
        subheadline = cfg.text("subheadline")
        aboutText = cfg.text("about")
        greeting = cfg.text("greeting")
        callbackPhone = cfg.text("callback_phone")
        callbackEmail = cfg.text("callback_email")
        purchaseLink = cfg.text("purchase_link")
        apptHoursStart = cfg.text("appt_hours_start")
        apptHoursEnd = cfg.text("appt_hours_end")
        brandColor = cfg.text("brand_color")
        ga4Id = cfg.text("ga4_id")
        // Entries that are not maps are dropped; a missing text or time becomes an empty string.
        trainingNotes = (cfg["training_notes"] as? List<*>).orEmpty().mapNotNull { n ->
            (n as? Map<*, *>)?.let { TrainingNote(it["text"]?.toString().orEmpty(), it["at"]?.toString().orEmpty()) }
        }
        languages = cfg.extractLanguages()
        defaultLanguage = cfg.extractDefaultLanguage()
        // Cleared first, so features that the new config no longer lists do not keep values from
        // an earlier load.
        flags.clear()
        (cfg["features"] as? Map<*, *>)?.forEach { (k, v) -> flags[k.toString()] = isTruthy(v) }
        lastConfigSent = buildConfig()
    }

    /**
     * A missing or null key gives an empty string; other value types are turned into text with
     * toString.
     */
    private fun Map<String, Any?>.text(key: String) = this[key]?.toString().orEmpty()

    /** Drops the unsaved store edits. */
    fun reset() {
        // The lists are refilled in place rather than replaced, so observers of these state lists
        // see the change.
        products.clear(); products.addAll(savedProducts)
        collections.clear(); collections.addAll(savedCollections)
        selectedKeys = emptySet()
    }

    /** Saves the store edits (products and collections) into the page's config. */
    fun save() {
        // A save that is already running makes further calls return at once; saving is cleared
        // after every outcome.
        if (saving) return
        saving = true
        viewModelScope.launch {
            val sent = buildConfig()
            when (val result = repository.savePageConfig(pageId, sent)) {
                is CatalogResult.Ok -> {
                    // On success, config and lastConfigSent take the sent map, so the autosave
                    // check sees no change. The saved lists take snapshots, so isDirty becomes
                    // false.
                    config = sent
                    lastConfigSent = sent
                    savedProducts = products.toList()
                    savedCollections = collections.toList()
                    _events.send(PageEvent.SavedAndClosed)
                }
                CatalogResult.Unauthorized -> onUnauthorized()
                is CatalogResult.Error -> emitSaveError(result.message)
            }
            saving = false
        }
    }

    /** The config as saved: the loaded one with the form's fields, products and collections. */
    private fun buildConfig(): Map<String, Any?> = LinkedHashMap(config).apply {
        put("headline", headline)
        put("subheadline", subheadline)
        put("about", aboutText)
        put("greeting", greeting)
        put("callback_phone", callbackPhone)
        put("callback_email", callbackEmail)
        put("purchase_link", purchaseLink)
        put("appt_hours_start", apptHoursStart)
        put("appt_hours_end", apptHoursEnd)
        put("brand_color", brandColor)
        put("ga4_id", ga4Id)
        put("training_notes", trainingNotes.map { mapOf("text" to it.text, "at" to it.at) })
        put("languages", languages)
        put("default_language", defaultLanguage)
        put("features", flags.toMap())
        // sort_order is rewritten from the list position: collections [B, A] are stored as B with
        // 0 and A with 1, whatever their earlier sort_order.
        put("collections", collections.mapIndexed { i, c ->
            mapOf("id" to c.id, "name" to c.name, "sort_order" to i, "hidden" to c.hidden)
        })
        put("products", products.map { p ->
            LinkedHashMap(p.raw).apply {
                put("name", p.name)
                put("collection_ids", p.collectionIds.toList())
                put("hidden", p.isHidden)
            }
        })
    }

    /**
     * Product intents are first turned into a row key through keyOf; an id that matches no product
     * makes the intent do nothing.
     */
    fun dispatch(intent: EditIntent) {
        when (intent) {
            is EditIntent.SetQuery -> query = intent.query
            is EditIntent.MoveCollection -> collections.indexOfFirst { it.id == intent.id }
                .takeIf { it >= 0 }?.let { moveCollection(it, intent.newIndex) }
            is EditIntent.SetCollectionHidden -> updateCollection(intent.id) { it.copy(hidden = intent.hidden) }
            is EditIntent.DeleteCollection -> removeCollection(intent.id)
            is EditIntent.RenameCollection -> updateCollection(intent.id) { it.copy(name = intent.name.trim()) }
            is EditIntent.AddCollection -> addCollection(intent.name)
            is EditIntent.AddProduct -> addProduct(intent.name)
            is EditIntent.SetProductSelected -> keyOf(intent.productId)?.let {
                // Adding a key that is already selected, or removing one that is not, leaves the
                // set unchanged.
                selectedKeys = if (intent.selected) selectedKeys + it else selectedKeys - it
            }
            is EditIntent.SetProductVisible -> keyOf(intent.productId)?.let { setProductHidden(it, !intent.visible) }
            is EditIntent.MoveProduct -> keyOf(intent.productId)?.let { moveProduct(intent.delta, intent.collectionId, it) }
            is EditIntent.RemoveFromCollection -> keyOf(intent.productId)?.let { removeProductFromCollection(it, intent.collectionId) }
            is EditIntent.ApplyCollections -> keyOf(intent.productId)?.let { key ->
                updateProduct(key) { it.copy(collectionIds = intent.collectionIds) }
            }
        }
    }

    /**
     * Picks the first product whose id equals the given one, so a null id matches the first
     * product without an id.
     */
    private fun keyOf(productId: String?) = products.firstOrNull { it.id == productId }?.key

    /**
     * An id that matches nothing leaves the list unchanged.
     */
    private fun updateCollection(id: String, change: (EditableCollection) -> EditableCollection) {
        val i = collections.indexOfFirst { it.id == id }
        if (i >= 0) collections[i] = change(collections[i])
    }

    /**
     * Same as updateCollection, but keyed by row key, and a missing key is a no-op.
     */
    private fun updateProduct(key: String, change: (EditableProduct) -> EditableProduct) {
        val i = products.indexOfFirst { it.key == key }
        if (i >= 0) products[i] = change(products[i])
    }

    fun moveCollection(from: Int, to: Int) {
        // Both indices are checked against the list before the removal. Moving 0 to 2 in [A, B, C]
        // removes A to give [B, C], then inserts it at 2, giving [B, C, A].
        if (from !in collections.indices || to !in collections.indices) return
        collections.add(to, collections.removeAt(from))
    }

    fun removeCollection(id: String) {
        collections.removeAll { it.id == id }
        // Removes the deleted id from every product, so no product keeps a collection_ids entry
        // for a collection that no longer exists.
        products.replaceAll { if (id in it.collectionIds) it.copy(collectionIds = it.collectionIds - id) else it }
    }

    fun addCollection(name: String) {
        val label = name.trim().ifEmpty { return }
        // A blank name returns before adding. The id joins the current time in base 36 with the
        // list size, and sort_order starts at the size but is renumbered by buildConfig.
        collections.add(EditableCollection("c_" + System.currentTimeMillis().toString(36) + collections.size, label, collections.size, false))
    }

    fun addProduct(name: String) {
        val label = name.trim().ifEmpty { return }
        // The new id also serves as the key. The raw map starts with just the id and name, so
        // buildConfig sends those plus the overwritten fields.
        val id = "pr_" + System.currentTimeMillis().toString(36) + products.size
        products.add(EditableProduct(id, id, label, null, null, emptySet(), mapOf("id" to id, "name" to label)))
    }

    fun setProductHidden(key: String, hidden: Boolean) =
        updateProduct(key) { it.copy(raw = it.raw + ("hidden" to hidden)) }

    /**
     * A null collection id returns the product unchanged from the update lambda.
     */
    fun removeProductFromCollection(key: String, collectionId: String?) =
        updateProduct(key) { it.copy(collectionIds = it.collectionIds - (collectionId ?: return@updateProduct it)) }

    /** Moves a product one step among the products of [collectionId] (or of no collection). */
    fun moveProduct(delta: Int, collectionId: String?, key: String) {
        // Keeps each matching product's index in the full list. A null collectionId selects the
        // products that belong to no collection.
        val section = products.withIndex().filter { (_, p) ->
            if (collectionId == null) p.collectionIds.isEmpty() else collectionId in p.collectionIds
        }
        val at = section.indexOfFirst { it.value.key == key }
        // If the step falls outside the section, or the product is not in it, nothing moves.
        val other = section.getOrNull(at + delta) ?: return
        if (at < 0) return
        // Only the two products trade places in the full list. Example: [A(c1), B, C(c1)], moving
        // A by +1 in c1 gives the section [(0, A), (2, C)] and swaps indices 0 and 2, giving [C,
        // B, A], with B left where it was.
        val i = section[at].index
        val j = other.index
        val p = products[i]
        products[i] = products[j]
        products[j] = p
    }

    /**
     * This is a store edit like the others, so it is only stored when save runs.
     */
    fun deleteSelectedProducts() {
        products.removeAll { it.key in selectedKeys }
        selectedKeys = emptySet()
    }

    fun addTrainingNote(text: String) {
        if (text.isBlank()) return
        // The text is trimmed and stamped with the current instant in ISO-8601 UTC form; blank
        // text is ignored above.
        trainingNotes = trainingNotes + TrainingNote(text.trim(), java.time.Instant.now().toString())
        autosaveConfigIfChanged()
    }

    fun removeTrainingNote(index: Int) {
        // An index outside the list is ignored.
        if (index !in trainingNotes.indices) return
        trainingNotes = trainingNotes.filterIndexed { i, _ -> i != index }
        autosaveConfigIfChanged()
    }

    fun setApptHoursStart(value: String) { apptHoursStart = value; autosaveConfigIfChanged() }
    fun setApptHoursEnd(value: String) { apptHoursEnd = value; autosaveConfigIfChanged() }

    fun addLanguage(code: String) {
        if (code in languages) return
        // mergeLanguages keeps the default first. With default "es" and ["en"], adding "fr" gives
        // ["es", "en", "fr"].
        languages = mergeLanguages(defaultLanguage, languages + code)
        autosaveConfigIfChanged()
    }

    fun removeLanguage(code: String) {
        // The default language cannot be removed, and unknown codes are ignored.
        if (code == defaultLanguage || code !in languages) return
        languages = languages - code
        autosaveConfigIfChanged()
    }

    /** Saves the config when an autosaved field differs from what was last sent. */
    fun autosaveConfigIfChanged() {
        // Skipped while loading, so values being filled in are never sent back as edits.
        if (isLoading || buildConfig() == lastConfigSent) return
        configAutosave.schedule()
    }

    /**
     * Retries the config when it still differs from what was sent, and retries the page fields
     * only when their last attempt failed.
     */
    fun retryAutosave() = autosaveConfigIfChanged().also { if (sectionsAutosave.status == AutosaveStatus.ERROR) commitSections() }
    /**
     * Schedules directly, without the change check done in autosaveConfigIfChanged.
     */
    fun retryConfigAutosave() = configAutosave.schedule()
    fun retryLocationAutosave() = locationAutosave.schedule()

    /** Saves the page's own fields: name, slug and whether the page is live. */
    fun commitSections() {
        // The Info tab commits every field here, and its headline and about fields live in the
        // config, so the config check runs as well.
        if (!isLoading) sectionsAutosave.schedule()
        autosaveConfigIfChanged()
    }

    fun commitLocation() {
        if (!isLoading) locationAutosave.schedule()
    }

    fun setLocDiscoverable(on: Boolean) {
        discoverable = on
        commitLocation()
    }

    /**
     * The config is built when the request is sent, so edits made before that moment are included.
     * On success only config and lastConfigSent advance; the saved store lists do not.
     */
    private suspend fun persistConfig(): CatalogResult<Unit> {
        val sent = buildConfig()
        return repository.savePageConfig(pageId, sent).also {
            if (it is CatalogResult.Ok) {
                config = sent
                lastConfigSent = sent
            }
        }
    }

    private suspend fun persistSections(): CatalogResult<Unit> {
        // is_active is sent as 1 or 0, matching how apply reads it, and the name is trimmed.
        val updates = linkedMapOf<String, Any?>("business_name" to businessName.trim(), "is_active" to if (isActive) 1 else 0)
        if (slugField.trim() != savedSlug) updates["slug"] = slugField.trim()
        return repository.updatePageFields(pageId, updates).also {
            // After a success, savedSlug takes the trimmed value, so the same slug is not sent
            // again.
            if (it is CatalogResult.Ok) savedSlug = slugField.trim()
        }
    }

    private suspend fun persistLocation(): CatalogResult<Unit> {
        val lat = locLatitude.trim().toDoubleOrNull()
        val lng = locLongitude.trim().toDoubleOrNull()
        if (lat == null || lng == null) return CatalogResult.Error("Latitud y longitud deben ser números")
        return repository.setPageLocation(pageId, lat, lng, locCity.trim(), locAddress.trim(), discoverable)
    }

    /**
     * A delete that is already running makes further calls return at once. A success is reported
     * only through pageDeleted, and a failure through deleteError.
     */
    fun deletePage() {
        if (isDeleting) return
        isDeleting = true
        viewModelScope.launch {
            when (val result = repository.deletePage(pageId)) {
                is CatalogResult.Ok -> pageDeleted.tryEmit(Unit)
                CatalogResult.Unauthorized -> onUnauthorized()
                is CatalogResult.Error -> deleteError = result.message
            }
            isDeleting = false
        }
    }

    /**
     * A null message is replaced by a general save-failure text.
     */
    fun emitSaveError(message: String?) {
        messages.tryEmit(message ?: "No se pudo guardar")
    }

    fun emitLocationSaveError(message: String?) {
        messages.tryEmit(message ?: "No se pudo guardar la ubicación")
    }

    /**
     * Sends both signals, so collectors of getGoLogin and of events each learn that the session
     * has ended.
     */
    private fun onUnauthorized() {
        goLogin.tryEmit(Unit)
        _events.trySend(PageEvent.Session)
    }

    companion object {
        /** The default language first, then the others in their order, without repeats. */
        fun mergeLanguages(defaultLanguage: String, languages: List<String>): List<String> =
            (listOf(defaultLanguage) + languages).distinct()
    }
}

/*
 * Renders the editor for one page, backed by a Hilt-provided PageEditViewModel, as four tabs under
 * a top bar that offers discard and save while there are unsaved changes. The UI reads form,
 * products, collections, query, isDirty and saving from the view model, and sends every edit back
 * through dispatch with an EditIntent, or through save and reset. Local remembered state holds
 * only UI concerns: the open tab, which dialog is showing, and which store sections are expanded.
 * A collector on viewModel.events drives navigation after a save or a session event. While the
 * page is dirty, the back button, system back and tab switching are all gated.
 */
package me.torrilix.merchant.feature.catalog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Undo
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Key for the "Sin colección" pseudo-section in the expanded-sections set. It shares that set with
 * collection ids, so a collection whose id equalled this string would expand and collapse together
 * with the unassigned section.
 */
private const val NO_COLLECTION_SECTION = "__sin_coleccion__"

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PageScreen(
    pageId: String,
    onBack: () -> Unit,
    onEditProduct: (String, String) -> Unit,
    onAddProducts: (String) -> Unit,
    onAddCollection: (String) -> Unit,
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so it survives
    // recomposition, and every tab below works on this same object.
    val viewModel: PageEditViewModel = hiltViewModel()
    val goLogin = rememberGoLogin()
    val snackbar = remember { SnackbarHostState() }

    // The key Unit starts this collector once per entry into composition. showSnackbar suspends
    // until the snackbar is dismissed, so onBack runs only after "Guardado" has been shown.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is PageEvent.SavedAndClosed -> {
                    snackbar.showSnackbar("Guardado")
                    onBack()
                }
                is PageEvent.Session -> goLogin()
                else -> Unit
            }
        }
    }

    // Passes this effect's CoroutineScope into PageScreenEffects, which receives the same view
    // model, login redirect, snackbar host and back callback.
    LaunchedEffect(Unit) { PageScreenEffects(viewModel, goLogin, snackbar, onBack).invoke(this) }

    // The index into tabs below; it must stay within 0..3 to match the when branches that pick the
    // tab body.
    var selectedTab by remember { mutableIntStateOf(0) }
    var showExitConfirm by remember { mutableStateOf(false) }

    // The order of these titles is the index mapping used by the when block below; reordering one
    // without the other shows the wrong body under a title.
    val tabs = listOf("Tienda", "Info", "Idiomas", "Ajustes")

    // Ask before leaving while there are unsaved changes
    BackHandler(enabled = viewModel.isDirty) { showExitConfirm = true }

    Scaffold(
        modifier = Modifier.testTag("page_screen"),
        topBar = {
            TopAppBar(
                title = { Text(viewModel.form.name.ifBlank { "Página" }) },
                navigationIcon = {
                    IconButton(onClick = {
                        if (viewModel.isDirty) showExitConfirm = true else onBack()
                    }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Atrás")
                    }
                },
                actions = {
                    if (viewModel.isDirty) {
                        // Both actions appear only while dirty. reset drops the pending edits,
                        // which also clears isDirty and hides these buttons again.
                        IconButton(onClick = { viewModel.reset() }) {
                            Icon(Icons.Default.Undo, "Descartar")
                        }
                        // Disabled while saving is true, so a second tap cannot start another save
                        // while one is in flight.
                        IconButton(onClick = { viewModel.save() }, enabled = !viewModel.saving) {
                            Icon(Icons.Default.Save, "Guardar")
                        }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
        content = { padding ->
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(padding),
            ) {
                // While there are unsaved changes, only the currently selected tab stays enabled.
                // The user must save or discard before moving to another tab.
                val tabsLocked = viewModel.isDirty
                TabRow(selectedTabIndex = selectedTab) {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab == index,
                            onClick = { selectedTab = index },
                            text = {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(title)
                                    // A non-empty suffix marks an unselected tab while locked; in
                                    // that case a small lock icon is drawn next to the title, and
                                    // the suffix text itself is not displayed.
                                    val suffix = if (tabsLocked && index != selectedTab) " 🔒" else ""
                                    if (suffix.isNotEmpty()) {
                                        Icon(
                                            Icons.Default.Lock,
                                            contentDescription = null,
                                            modifier = Modifier.size(16.dp),
                                        )
                                    }
                                }
                            },
                            enabled = !tabsLocked || index == selectedTab,
                        )
                    }
                }
                // Each index maps to one tab composable, and all of them share the same view model
                // instance.
                when (selectedTab) {
                    0 -> StoreTab(viewModel, onEditProduct, onAddProducts, onAddCollection)
                    1 -> InfoTab(viewModel)
                    2 -> LanguagesTab(viewModel)
                    3 -> SettingsTab(viewModel)
                    else -> PlaceholderTab(tabs[selectedTab])
                }
            }
        },
    )

    if (showExitConfirm) {
        // Opened from either back path while dirty. Confirming closes the dialog, resets the edits
        // and then navigates back; dismissing keeps the user on the page with edits intact.
        AlertDialog(
            onDismissRequest = { showExitConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    showExitConfirm = false
                    viewModel.reset()
                    onBack()
                }) { Text("Descartar cambios") }
            },
            dismissButton = {
                TextButton(onClick = { showExitConfirm = false }) { Text("Seguir editando") }
            },
            title = { Text("Cambios sin guardar") },
            text = { Text("Hay cambios sin guardar. ¿Quieres descartarlos?") },
        )
    }
}

/**
 * Lists the page's collections as collapsible sections in the view model's order, each followed by
 * its member products, then a final section of products with no collection. Row and header actions
 * become EditIntents, and the dialogs at the end open from local flags.
 */
@Composable
fun StoreTab(
    viewModel: PageEditViewModel,
    onEditProduct: (String, String) -> Unit,
    onAddProducts: (String) -> Unit,
    onAddCollection: (String) -> Unit,
) {
    // Non-null while the assign-collections dialog is open for that product; tapping any product
    // row sets it.
    var assignProduct by remember { mutableStateOf<EditableProduct?>(null) }
    var showAddCollection by remember { mutableStateOf(false) }
    var showAddProduct by remember { mutableStateOf(false) }
    // Non-null while the rename dialog is open; the dialog is seeded with this collection's
    // current name.
    var renameCollectionFor by remember { mutableStateOf<EditableCollection?>(null) }
    // null means every section is expanded
    val expandedSections = remember { mutableStateOf<Set<String>?>(null) }
    // The id of the collection whose add-product button was tapped last; it drives the hint line
    // under that section's header.
    var addingInSection by remember { mutableStateOf<String?>(null) }

    val products = viewModel.products
    // Products whose collectionIds set is empty; only they appear in the trailing "Sin colección"
    // section.
    val unassigned = products.filter { it.collectionIds.isEmpty() }

    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = viewModel.query,
            onValueChange = { viewModel.dispatch(PageEditViewModel.EditIntent.SetQuery(it)) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            placeholder = { Text("Buscar producto") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (viewModel.query.isNotEmpty()) {
                    // Clearing dispatches the same SetQuery intent as typing, with an empty
                    // string, so the view model is the only owner of the query.
                    IconButton(onClick = { viewModel.dispatch(PageEditViewModel.EditIntent.SetQuery("")) }) {
                        Icon(Icons.Default.Clear, "Borrar")
                    }
                }
            },
            singleLine = true,
        )
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text("Colecciones", style = MaterialTheme.typography.titleSmall)
                    Row {
                        TextButton(onClick = { showAddProduct = true }) {
                            Text("Nuevo producto")
                        }
                        TextButton(onClick = { showAddCollection = true }) {
                            Text("Nueva colección")
                        }
                    }
                }
            }
            // The position in this list is the index used by the up and down buttons. Moving sends
            // MoveCollection with index ± 1, and the header disables the button that would leave
            // the range.
            val collections = viewModel.collections
            collections.forEachIndexed { index, collection ->
                val members = products.filter { collection.id in it.collectionIds }
                // Members are found by filtering all products for this collection id, so they keep
                // the products list order. A product in several collections appears under each of
                // them.
                item {
                    CollectionSectionHeader(
                        collection = collection,
                        index = index,
                        total = collections.size,
                        productCount = members.size,
                        hidden = collection.hidden,
                        expanded = isSectionExpanded(expandedSections, collection.id),
                        onToggleExpanded = { toggleSection(viewModel, expandedSections, collection.id) },
                        onUp = {
                            viewModel.dispatch(PageEditViewModel.EditIntent.MoveCollection(collection.id, newIndex = index - 1))
                        },
                        onDown = {
                            viewModel.dispatch(PageEditViewModel.EditIntent.MoveCollection(collection.id, newIndex = index + 1))
                        },
                        onRename = { renameCollectionFor = collection },
                        onToggleHidden = { hidden ->
                            viewModel.dispatch(PageEditViewModel.EditIntent.SetCollectionHidden(collection.id, hidden))
                        },
                        onAddProduct = {
                            addingInSection = collection.id
                            onAddProducts(collection.id)
                        },
                        onDelete = { viewModel.dispatch(PageEditViewModel.EditIntent.DeleteCollection(collection.id)) },
                        onOpen = { onAddCollection(collection.id) },
                    )
                }
                // Shown under the header of the section chosen last for adding products, until
                // another section's add button is tapped.
                if (addingInSection == collection.id) {
                    item {
                        Text(
                            "Añadiendo productos a esta colección",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.primary,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                        )
                    }
                }
                // The header is always emitted; member rows are emitted only while the section is
                // expanded. Collapsing removes those items from the list rather than hiding them.
                if (isSectionExpanded(expandedSections, collection.id)) {
                    members.forEachIndexed { position, product ->
                        item {
                            // position and total come from this section's member list, so the move
                            // arrows are bounded per section, not by the whole product list.
                            StoreMemberRow(
                                viewModel = viewModel,
                                product = product,
                                collectionId = collection.id,
                                index = position,
                                total = members.size,
                                onEditProduct = onEditProduct,
                                onClick = { assignProduct = product },
                            )
                        }
                    }
                }
            }
            // The unassigned section header is a clickable row rather than a Card, and it toggles
            // through the sentinel key instead of a collection id.
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { toggleSection(viewModel, expandedSections, NO_COLLECTION_SECTION) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        "Sin colección (${unassigned.size})",
                        style = MaterialTheme.typography.titleSmall,
                        modifier = Modifier.weight(1f),
                    )
                    Icon(
                        if (isSectionExpanded(expandedSections, NO_COLLECTION_SECTION)) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                        contentDescription = null,
                    )
                }
            }
            if (isSectionExpanded(expandedSections, NO_COLLECTION_SECTION)) {
                unassigned.forEachIndexed { position, product ->
                    item {
                        // A null collectionId tells StoreMemberRow to hide the remove button.
                        // MoveProduct is then dispatched with null as the section it reorders
                        // within.
                        StoreMemberRow(
                            viewModel = viewModel,
                            product = product,
                            collectionId = null,
                            index = position,
                            total = unassigned.size,
                            onEditProduct = onEditProduct,
                            onClick = { assignProduct = product },
                        )
                    }
                }
            }
        }
    }

    // Assign collections dialog
    assignProduct?.let { product ->
        AssignCollectionsDialog(
            product = product,
            collections = viewModel.collections,
            onDismiss = { assignProduct = null },
            onConfirm = { ids ->
                viewModel.dispatch(PageEditViewModel.EditIntent.ApplyCollections(product.id, ids))
                assignProduct = null
            },
        )
    }

    // Create collection dialog
    if (showAddCollection) {
        // The same name dialog serves creating a collection, creating a product and renaming. Each
        // confirm dispatches its own intent and then clears the flag that closes the dialog.
        CollectionNameDialog(
            title = "Nueva colección",
            confirmLabel = "Añadir",
            onDismiss = { showAddCollection = false },
            onConfirm = { label ->
                viewModel.dispatch(PageEditViewModel.EditIntent.AddCollection(label))
                showAddCollection = false
            },
        )
    }

    // Add product dialog
    if (showAddProduct) {
        // supportingText overrides the default collection hint, because here the entered text is a
        // product name.
        CollectionNameDialog(
            title = "Nuevo producto",
            confirmLabel = "Añadir",
            supportingText = "Nombre del producto",
            onDismiss = { showAddProduct = false },
            onConfirm = { name ->
                viewModel.dispatch(PageEditViewModel.EditIntent.AddProduct(name))
                showAddProduct = false
            },
        )
    }

    // Rename collection dialog
    renameCollectionFor?.let { col ->
        CollectionNameDialog(
            title = "Renombrar colección",
            confirmLabel = "Aplicar",
            initialName = col.name,
            onDismiss = { renameCollectionFor = null },
            onConfirm = { newName ->
                viewModel.dispatch(PageEditViewModel.EditIntent.RenameCollection(col.id, newName))
                renameCollectionFor = null
            },
        )
    }
}

/** A section counts as expanded until the user has toggled any section. */
fun isSectionExpanded(expandedSections: MutableState<Set<String>?>, key: String): Boolean =
    expandedSections.value?.contains(key) ?: true

/** Collapses or expands one section; the first toggle starts from "all sections expanded". */
fun toggleSection(viewModel: PageEditViewModel, expandedSections: MutableState<Set<String>?>, key: String) {
    // Every collection id plus the sentinel: the starting point used on the first toggle, when the
    // set is still null.
    val allKeys = viewModel.collections.map { it.id }.toSet() + NO_COLLECTION_SECTION
    // Example with collections a and b: the first toggle of a turns null into {b, sentinel}, a
    // second toggle of a gives {b, sentinel, a}. A collection added after the first toggle is not
    // in the set, so it shows as collapsed until toggled.
    expandedSections.value = if (expandedSections.value == null) {
        allKeys - key
    } else if (expandedSections.value!!.contains(key)) {
        expandedSections.value!! - key
    } else {
        expandedSections.value!! + key
    }
}

/**
 * One product line inside a section. Tapping the row opens the assign dialog through onClick,
 * while each control dispatches its own intent directly.
 */
@Composable
fun StoreMemberRow(
    viewModel: PageEditViewModel,
    product: EditableProduct,
    collectionId: String?,
    index: Int,
    total: Int,
    onEditProduct: (String, String) -> Unit,
    onClick: () -> Unit,
) {
    // The checkbox state comes from the view model's selectedProductIds, not from whether the
    // product belongs to collectionId, so it is the same in every section the product appears in.
    val isInSection = product.id in viewModel.selectedProductIds
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Dispatches the new checked value rather than toggling the current one, so the view model
        // receives the exact requested state.
        Checkbox(checked = isInSection, onCheckedChange = { checked ->
            viewModel.dispatch(PageEditViewModel.EditIntent.SetProductSelected(product.id, checked))
        })
        // Product name + info
        Column(
            Modifier
                .weight(1f)
                .padding(start = 4.dp, end = 8.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A blank name shows "(sin nombre)". fill = false lets short names shrink so the
                // chip can sit right after the text.
                Text(
                    product.name.ifBlank { "(sin nombre)" },
                    modifier = Modifier.weight(1f, fill = false),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                // Archived products get the "Oculto" chip. The visibility switch below shows the
                // inverse of archived, so turning it on sends SetProductVisible with true.
                if (product.archived) {
                    Spacer(modifier = Modifier.width(6.dp))
                    OcultoChip()
                }
            }
            // The price line appears only when priceLabel is non-null and not blank.
            product.priceLabel?.takeIf { it.isNotBlank() }?.let {
                Text(
                    it,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Visibility toggle
        Switch(
            checked = !product.archived,
            onCheckedChange = { visible ->
                viewModel.dispatch(PageEditViewModel.EditIntent.SetProductVisible(product.id, visible))
            },
            modifier = Modifier.testTag("product_visibility_switch_" + product.id),
        )
        // Move up
        IconButton(
            onClick = { viewModel.dispatch(PageEditViewModel.EditIntent.MoveProduct(product.id, collectionId, delta = -1)) },
            enabled = index > 0,
        ) { Icon(Icons.Default.ArrowUpward, "Subir") }
        // Move down
        IconButton(
            onClick = { viewModel.dispatch(PageEditViewModel.EditIntent.MoveProduct(product.id, collectionId, delta = 1)) },
            enabled = index < total - 1,
        ) { Icon(Icons.Default.ArrowDownward, "Bajar") }
        // Edit
        IconButton(
            onClick = { onEditProduct(viewModel.form.id, product.key) },
        ) {
                // Editing navigates with the page's form id and the product's key, not its id. The
                // arrows before it are bounded by index against total, for example index 0 of 3
                // disables only up.
                Icon(Icons.Default.Edit, "Editar")
            }
        // Removal is offered only inside a real collection, and it drops the link to collectionId
        // only.
        if (collectionId != null) {
            // Remove from this collection
            IconButton(
                onClick = {
                    viewModel.dispatch(PageEditViewModel.EditIntent.RemoveFromCollection(product.id, collectionId))
                },
            ) {
                Icon(Icons.Default.Close, "Quitar")
            }
        }
    }
    // Drawn after every row, including the last one in a section.
    HorizontalDivider()
}

@Composable
fun OcultoChip() {
    Surface(
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.errorContainer,
        contentColor = MaterialTheme.colorScheme.onErrorContainer,
    ) {
        Text("Oculto", Modifier.padding(horizontal = 8.dp, vertical = 2.dp))
    }
}

/**
 * Header card for one collection, without state of its own. Every action goes through a callback
 * supplied by StoreTab, and index and total decide which move arrows are enabled.
 */
@Composable
fun CollectionSectionHeader(
    collection: EditableCollection,
    index: Int,
    total: Int,
    productCount: Int,
    hidden: Boolean,
    expanded: Boolean,
    onToggleExpanded: () -> Unit,
    onUp: () -> Unit,
    onDown: () -> Unit,
    onRename: () -> Unit,
    onToggleHidden: (Boolean) -> Unit,
    onAddProduct: () -> Unit,
    onDelete: () -> Unit,
    onOpen: () -> Unit,
) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onToggleExpanded) {
                Icon(if (expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore, contentDescription = null)
            }
            // productCount counts members whether or not the section is expanded, for example
            // "Ofertas (3)".
            Text(
                "${collection.name} ($productCount)",
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The switch shows visibility, the inverse of hidden. With hidden false the switch is
            // on, and turning it off calls onToggleHidden(true).
            Switch(checked = !hidden, onCheckedChange = { visible -> onToggleHidden(!visible) })
            // At index 0 up is disabled, and at index total - 1 down is disabled, so
            // MoveCollection is never sent with an index outside the list.
            IconButton(onClick = onUp, enabled = index > 0) { Icon(Icons.Default.ArrowUpward, "Subir") }
            IconButton(onClick = onDown, enabled = index < total - 1) { Icon(Icons.Default.ArrowDownward, "Bajar") }
            IconButton(onClick = onRename) { Icon(Icons.Default.Edit, "Renombrar") }
            IconButton(onClick = onAddProduct) { Icon(Icons.Default.Add, "Añadir") }
            IconButton(onClick = onOpen) { Icon(Icons.Default.MoreVert, "Más") }
            IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, "Eliminar") }
        }
    }
}

/**
 * Edits a working copy of the product's collection ids. Nothing reaches the view model until
 * Aceptar passes the final set to onConfirm; Cancel or dismissal discards the copy.
 */
@Composable
fun AssignCollectionsDialog(
    product: EditableProduct,
    collections: SnapshotStateList<EditableCollection>,
    onDismiss: () -> Unit,
    onConfirm: (Set<String>) -> Unit,
) {
    // Keyed on product.id, so opening the dialog for a different product starts again from that
    // product's current collections.
    var selected by remember(product.id) { mutableStateOf(product.collectionIds) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onConfirm(selected) }) { Text("Aceptar") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text("Editar colecciones") },
        text = {
            Column {
                Text(
                    product.name.ifBlank { "(sin nombre)" },
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.padding(horizontal = 24.dp),
                )
                // Reads the live collections list, so every collection of the page gets a row,
                // including hidden ones.
                collections.forEach { col ->
                    val id = col.id
                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(start = 24.dp)) {
                        // Toggles by membership in selected rather than using the callback's
                        // value. Example: with selected = {a}, tapping a gives {} and tapping b
                        // gives {a, b}.
                        Checkbox(checked = id in selected, onCheckedChange = {
                            selected = if (id in selected) selected - id else selected + id
                        })
                        Text(col.name, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
        },
    )
}

/**
 * Text-entry dialog whose confirm button stays disabled until the name has a visible character.
 * The text is returned as typed, with no trimming.
 */
@Composable
fun CollectionNameDialog(
    title: String,
    confirmLabel: String,
    initialName: String = "",
    supportingText: String = "Nombre de la colección",
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Not keyed, but the callers remove this dialog from composition when it closes, so each
    // opening starts from initialName.
    var name by remember { mutableStateOf(initialName) }
    // trim drops characters up to and including space, so "   " keeps the button disabled. "
    // Ofertas " enables it and is passed to onConfirm with its spaces.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onConfirm(name) },
                enabled = name.trim { it <= ' ' }.isNotEmpty(),
            ) { Text(confirmLabel) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancelar") } },
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                singleLine = true,
                supportingText = { Text(supportingText) },
                modifier = Modifier.fillMaxWidth(),
            )
        },
    )
}

/*
 * Renders the products tab: a page selector card with page actions, a search field and a
 * refreshable list of the selected page's products. All state is read from and written to a
 * ProductsViewModel, and the screen itself holds no state. Navigation is passed up through the
 * callback parameters, and each page-scoped callback receives the selected page's id. Rendering
 * runs top to bottom: page loading, error and empty states come first and end the column early.
 * Otherwise the selector, search field and product list are shown, and the list is filtered by the
 * query on every recomposition.
 */
package me.torrilix.merchant.feature.catalog

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Products tab: page selector card, product search and a pull-to-refresh
 * product list for the selected page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductsScreen(
    onPickPage: () -> Unit,
    onCreatePage: () -> Unit,
    onProductClick: (pageId: String, productId: String) -> Unit,
    onOpenPageEditor: (pageId: String) -> Unit,
    onImportCsv: (pageId: String) -> Unit,
    onImportLink: (pageId: String) -> Unit,
) {
    // hiltViewModel() returns the instance held by the nearest ViewModelStoreOwner, so loaded pages,
    // products and the search query persist across recompositions instead of being recreated.
    val viewModel = hiltViewModel<ProductsViewModel>()
    // The lambda from rememberGoLogin is captured here so that the collector below can call it
    // without building it inside the effect.
    val goLogin = rememberGoLogin()
    // Keyed on Unit, the effect starts once when the screen enters composition and keeps
    // collecting until it leaves, so every goLogin emission from the view model invokes the
    // returned lambda.
    LaunchedEffect(Unit) {
        viewModel.goLogin.collect { goLogin() }
    }

    // The floating button lives in the Scaffold, not in the Column, so it stays visible even while
    // pages are loading, failed or empty.
    Scaffold(
        modifier = Modifier.testTag("products_screen"),
        topBar = {
            TopAppBar(title = { Text("Productos") })
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onCreatePage,
                modifier = Modifier.testTag("create_page_fab"),
            ) {
                // The icon has no content description, so the button is announced without a label.
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Pages loading, error and empty states
            when {
                // The spinner replaces everything only when there are no pages to show yet. A
                // reload that starts while pages are already listed leaves the selector and list
                // on screen.
                viewModel.isLoadingPages && viewModel.pages.isEmpty() -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = androidx.compose.ui.Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                    // return@Column leaves the column's content lambda, so the selector, search
                    // field and product list are not composed during this state.
                    return@Column
                }

                // The error only takes over the screen when no pages are loaded, so a failed
                // reload over existing pages does not hide them. The elvis fallback only applies
                // if pagesError reads as null on this second read.
                viewModel.pagesError != null && viewModel.pages.isEmpty() -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(24.dp),
                        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = viewModel.pagesError ?: "Error",
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                    return@Column
                }

                // Reached only when loading has finished and no error is set, and it offers the
                // same create action as the floating button.
                viewModel.pages.isEmpty() -> {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(24.dp),
                        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text("No tienes páginas todavía")
                        Spacer(Modifier.height(16.dp))
                        Button(
                            onClick = onCreatePage,
                            modifier = Modifier.testTag("empty_create_page_cta"),
                        ) { Text("Crear página") }
                    }
                    return@Column
                }
            }

            // The selected page is resolved by id on every recomposition. It is null when
            // selectedPageId matches no loaded page, and in that case the title falls back to a
            // prompt and every page action below does nothing.
            val selectedPage = viewModel.pages.firstOrNull { it.id == viewModel.selectedPageId }

            // Page picker card with page actions
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
                    .testTag("page_selector"),
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = selectedPage?.title ?: "Selecciona una página",
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The address and count line is shown only when the selected page has a slug.
                    // No selection or a null slug drops the whole line.
                    if (selectedPage?.slug != null) {
                        Text(
                            text = "shop.example/${selectedPage.slug} · " +
                                formatProductCount(selectedPage.productCount, "productos"),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    // The first row switches or edits the page. Switching goes through onPickPage,
                    // and the new selection reaches this screen only through the view model's
                    // selectedPageId.
                    Row {
                        Button(onClick = onPickPage) {
                            Icon(
                                Icons.Filled.SwapHoriz,
                                contentDescription = null,
                                modifier = Modifier.height(16.dp),
                            )
                            Text(" Cambiar")
                        }
                        Spacer(Modifier.width(8.dp))
                        // Editing uses ?.let, so a tap with no selected page is ignored instead of
                        // passing an empty id.
                        TextButton(
                            onClick = { selectedPage?.let { onOpenPageEditor(it.id) } },
                        ) {
                            Icon(
                                Icons.Filled.Edit,
                                contentDescription = null,
                                modifier = Modifier.height(14.dp),
                            )
                            Text(" Editar")
                        }
                    }
                    Spacer(Modifier.height(4.dp))
                    Row {
                        // Both import buttons stay enabled without a selection, and their clicks
                        // are silently ignored when selectedPage is null.
                        OutlinedButton(onClick = { selectedPage?.let { onImportCsv(it.id) } }) {
                            Icon(
                                imageVector = Icons.Filled.Add,
                                contentDescription = null,
                                modifier = Modifier.height(16.dp),
                            )
                            Text(" Importar CSV")
                        }
                        Spacer(Modifier.width(8.dp))
                        OutlinedButton(
                            onClick = { selectedPage?.let { onImportLink(it.id) } },
                            modifier = Modifier.testTag("import_link_button"),
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Link,
                                contentDescription = null,
                                modifier = Modifier.height(16.dp),
                            )
                            Text(" Importar por enlace")
                        }
                    }
                }
            }

            // Search input
            OutlinedTextField(
                value = viewModel.searchQuery,
                onValueChange = { viewModel.searchQuery = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                placeholder = { Text("Buscar productos") },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                trailingIcon = {
                    if (viewModel.searchQuery.isNotEmpty()) {
                        // Clearing writes an empty query straight into the view model. The filter
                        // below then returns the full product list, and this clear button
                        // disappears.
                        IconButton(onClick = { viewModel.searchQuery = "" }) {
                            Icon(Icons.Filled.Clear, contentDescription = "Borrar búsqueda")
                        }
                    }
                },
                singleLine = true,
            )

            // Product list with pull-to-refresh
            PullToRefreshBox(
                isRefreshing = viewModel.isLoadingProducts,
                onRefresh = viewModel::refresh,
                modifier = Modifier.fillMaxSize(),
            ) {
                when {
                    // As with pages, the centred spinner appears only on the first product load.
                    // Later refreshes keep the list visible under the pull indicator, which is
                    // driven by the same isLoadingProducts flag.
                    viewModel.isLoadingProducts && viewModel.products.isEmpty() -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = androidx.compose.ui.Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                    // The error only replaces the list when no products are loaded, so an error
                    // during a refresh over existing rows leaves the rows in place.
                    viewModel.productsError != null && viewModel.products.isEmpty() -> {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(24.dp),
                            horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center,
                        ) {
                            Text(
                                text = viewModel.productsError ?: "Error",
                                color = MaterialTheme.colorScheme.error,
                            )
                            // Retry calls the same refresh as a pull gesture, so both paths share
                            // the view model's loading and error handling.
                            TextButton(onClick = viewModel::refresh) {
                                Text("Reintentar")
                            }
                        }
                    }
                    else -> {
                        // Filtering is local and does not fetch anything. The query is trimmed and
                        // matched case-insensitively as a substring of the name, so "  azul "
                        // matches "Camiseta Azul". A query of only spaces trims to empty and keeps
                        // every product.
                        val q = viewModel.searchQuery.trim()
                        val filtered = if (q.isEmpty()) viewModel.products
                        else viewModel.products.filter {
                            it.name.contains(q, ignoreCase = true)
                        }
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // The header shows the view model's productCount, not filtered.size,
                            // so the count stays the same while a search narrows the rows.
                            item {
                                Text(
                                    text = "${viewModel.productCount} productos en esta página",
                                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                                    style = MaterialTheme.typography.titleSmall,
                                )
                            }
                            // The message depends on the untrimmed query being blank. An empty
                            // product list with the query "  " shows "Sin productos", and any
                            // query with visible text and no matches shows "Sin resultados".
                            if (filtered.isEmpty()) {
                                item {
                                    Box(
                                        modifier = Modifier
                                            .fillParentMaxWidth()
                                            .padding(32.dp),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Text(
                                            text = if (viewModel.searchQuery.isBlank()) "Sin productos" else "Sin resultados",
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        )
                                    }
                                }
                            }
                            // Rows are keyed by product.key, so each row's state follows its
                            // product when the list is filtered or refreshed. Compose requires
                            // these keys to be unique within the list, and a duplicate key makes
                            // the list fail.
                            items(filtered, key = { it.key }) { product ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .testTag("product_row")
                                        .clickable {
                                            // The product key is sent as the product id together
                                            // with the selected page's id. If no page is selected,
                                            // the tap does nothing.
                                            if (selectedPage != null) {
                                                onProductClick(selectedPage.id, product.key)
                                            }
                                        }
                                        .padding(horizontal = 12.dp, vertical = 8.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The image URL is extracted from the product's raw data, and
                                    // the thumbnail is sized to 56 dp before clipping, so every
                                    // row has the same image footprint.
                                    ProductImage(
                                        imageUrl = product.raw.extractImageUrl(),
                                        contentDescription = product.name,
                                        modifier = Modifier
                                            .size(56.dp)
                                            .clip(MaterialTheme.shapes.small),
                                    )
                                    // weight(1f) gives the text column all width left after the
                                    // image and arrow, which keeps the arrow at the row's end, and
                                    // long names wrap or ellipsize inside this space.
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(horizontal = 12.dp),
                                    ) {
                                        // The placeholder only affects display. Search still
                                        // matches against the real name, so a product with a blank
                                        // name appears only when the query is empty.
                                        Text(
                                            text = product.name.ifBlank { "(sin nombre)" },
                                            maxLines = 2,
                                            overflow = TextOverflow.Ellipsis,
                                        )
                                        // Hidden products are still listed and searchable, and
                                        // they are marked with a label under the name.
                                        if (product.isHidden) {
                                            Text(
                                                text = "Oculto",
                                                color = MaterialTheme.colorScheme.error,
                                                style = MaterialTheme.typography.labelSmall,
                                            )
                                        }
                                        // Second line: price and the names of the product's collections.
                                        val collectionNames = product.collectionIds.mapNotNull {
                                            // Collection ids with no title in the view model are
                                            // dropped by mapNotNull, so an unknown id adds nothing
                                            // to the line.
                                            viewModel.findCollectionTitle(it)
                                        }
                                        // Parts are ordered price first, then collections. A price
                                        // of 9.99 with collections Verano and Ofertas gives "9.99
                                        // — Verano · Ofertas", and a product with no collections
                                        // gives just "9.99".
                                        val subtitleParts = buildList {
                                            product.price?.let { add(it) }
                                            if (collectionNames.isNotEmpty()) {
                                                add(collectionNames.joinToString(" · "))
                                            }
                                        }
                                        // With no price and no titled collections the list is
                                        // empty, and the second line is left out instead of
                                        // rendering a blank line.
                                        if (subtitleParts.isNotEmpty()) {
                                            Text(
                                                text = subtitleParts.joinToString(" — "),
                                                style = MaterialTheme.typography.bodySmall,
                                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis,
                                            )
                                        }
                                    }
                                    // The arrow is decorative because the whole row is already
                                    // clickable. Its description still gives screen readers a
                                    // label for the action.
                                    Icon(
                                        imageVector = Icons.Filled.ArrowForward,
                                        contentDescription = "Ver producto",
                                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                                    )
                                }
                                // A divider is added after every row, including the last one in
                                // the list.
                                HorizontalDivider()
                            }
                        }
                    }
                }
            }
        }
    }
}

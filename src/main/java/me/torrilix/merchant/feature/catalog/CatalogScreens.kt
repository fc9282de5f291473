/*
 * Builds three catalog screens on a shared scaffold with a back button. Each gets its view model
 * from Hilt, reads that view model's properties during composition, and navigates to login on
 * every goLogin emission. The page picker filters pages by a search box. The product detail
 * reloads when the edit screen marks its back-stack entry. The CSV import reads a picked file,
 * parses it for preview and then imports the parsed rows.
 */
package me.torrilix.merchant.feature.catalog

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CatalogScaffold(title: String, onBack: () -> Unit, content: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Atrás") } },
            )
        },
        content = content,
    )
}

/** Lists the merchant's pages; picking one remembers it as the catalog's page. */
@Composable
fun PagePickerScreen(onBack: () -> Unit, onPick: () -> Unit) {
    val vm: PagePickerViewModel = hiltViewModel()
    val goLogin = rememberGoLogin()
    // Collects for as long as the screen is composed; every emission triggers navigation.
    LaunchedEffect(Unit) { vm.goLogin.collect { goLogin() } }
    CatalogScaffold("Elegir página", onBack) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            OutlinedTextField(
                value = vm.searchQuery,
                onValueChange = { vm.searchQuery = it },
                placeholder = { Text("Buscar página") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(12.dp),
            )
            vm.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            // Recomputed on each recomposition: the trimmed query must appear in the title,
            // ignoring case, so "  tienda " matches "Mi Tienda"; an empty query keeps all pages.
            val q = vm.searchQuery.trim()
            LazyColumn {
                items(vm.pages.filter { q.isEmpty() || it.title.contains(q, ignoreCase = true) }, key = { it.id }) { page ->
                    ListItem(
                        headlineContent = { Text(page.title) },
                        supportingContent = { Text("${page.productCount ?: 0} productos") },
                        trailingContent = { if (page.id == vm.currentPageId) Text("Actual") },
                        modifier = Modifier.clickable { vm.choose(page.id, onPick) },
                    )
                }
            }
        }
    }
}

/** One product of a page, read-only, with a button to edit it. */
@Composable
fun ProductDetailScreen(onBack: () -> Unit, onEdit: (String, String) -> Unit) {
    val vm: ProductDetailViewModel = hiltViewModel()
    val goLogin = rememberGoLogin()
    LaunchedEffect(Unit) { vm.goLogin.collect { goLogin() } }
    // The edit screen marks this back-stack entry's own saved state (ProductUpdatedDisposable),
    // which is not the view model's; the mark is handed on as a reload.
    val entry = LocalViewModelStoreOwner.current as? NavBackStackEntry
    LaunchedEffect(entry) {
        entry?.savedStateHandle?.getStateFlow("product_updated", false)?.collect { updated ->
            if (updated) { entry.savedStateHandle["product_updated"] = false; vm.load() }
        }
    }
    CatalogScaffold(vm.product?.name ?: "Producto", onBack) { padding -> ProductDetailContent(vm, onEdit)(padding) }
}

/** Picks a CSV file, shows what it parsed and imports the rows into the page. */
@Composable
fun csvImportScreen(pageId: String, onDone: () -> Unit, onBack: () -> Unit) {
    val vm: CsvImportViewModel = hiltViewModel()
    val context = LocalContext.current
    val goLogin = rememberGoLogin()
    // Collections reload whenever pageId changes.
    LaunchedEffect(pageId) { vm.loadCollections(pageId) }
    LaunchedEffect(Unit) { vm.goLogin.collect { goLogin() } }
    var readError by remember { mutableStateOf<String?>(null) }
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Read exceptions become the error text; a null stream gives null text, which parses
            // as an empty string.
            runCatching {
                context.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }
            }.onSuccess { text ->
                readError = null
                // The text is cut to 2,097,152 characters (2 × 1024 × 1024) after the whole file
                // has been read; the name falls back to "import.csv".
                vm.parseCsv(text.orEmpty().take(2_097_152), uri.lastPathSegment ?: "import.csv")
            }.onFailure { readError = "No se pudo leer el archivo" }
        }
    }
    CatalogScaffold("Importar CSV", onBack) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().padding(16.dp)) {
            Button(onClick = { picker.launch("text/*") }) { Text("Elegir archivo CSV") }
            vm.fileName?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            readError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            val result = vm.parseResult
            result?.errors?.forEach { Text(it, color = MaterialTheme.colorScheme.error) }
            val count = vm.importedCount
            // Once importedCount is set, the preview and Import button give way to the result and
            // "Listo".
            if (count != null) {
                Text("$count productos importados")
                Button(onClick = onDone) { Text("Listo") }
            } else if (result != null && result.drafts.isNotEmpty()) {
                Text("${result.drafts.size} productos listos para importar")
                // Only the first 50 drafts are listed; 120 drafts show the count 120 but 50 bullet
                // lines.
                result.drafts.take(50).forEach { Text("• ${it.name} ${it.price.orEmpty()}") }
                // Disabled while an import runs, so repeated taps do not start overlapping
                // imports.
                Button(onClick = { vm.importAll(pageId) }, enabled = !vm.isImporting) { Text("Importar") }
            }
            vm.importError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }
}

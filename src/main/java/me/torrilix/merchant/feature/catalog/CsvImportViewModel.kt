/*
 * Turns CSV text into product drafts, links each draft to the page's collections by category name,
 * and sends them to the repository in one batch. parseCsv scans the text into rows with a
 * quote-aware scanner, maps English and Spanish header aliases to fixed keys, and checks each data
 * row into parseResult. loadCollections fills collections, and buildDraftRows pairs each draft
 * with the ids of its matching collections. importAll sends those pairs, so parseCsv and
 * loadCollections need to finish first, or there is nothing to send or no collection ids. The
 * Compose state fields drive the UI, and unauthorized results emit on goLogin.
 */
package me.torrilix.merchant.feature.catalog

import me.torrilix.merchant.feature.catalog.CsvImportKt.readCsvColumn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CsvImportViewModel @Inject constructor(
    private val repository: CatalogRepository,
) : ViewModel() {

    var fileName by mutableStateOf<String?>(null)

    /**
     * Null until parseCsv runs, and buildDraftRows returns an empty list while it is null.
     */
    var parseResult by mutableStateOf<CsvParseResult?>(null)

    /**
     * The page's collections, used to map each row's `category` to
     * collection ids.
     */
    var collections by mutableStateOf<List<EditableCollection>>(emptyList())
        /**
         * Only loadCollections writes this, so category matching uses whatever it last loaded.
         */
        private set

    /** True while the import round-trips to the backend. */
    var isImporting by mutableStateOf(false)

    /** Non-auth import failure (auth is handled by navigating to the login). */
    var importError by mutableStateOf<String?>(null)

    /** Number of products imported, or null. */
    var importedCount by mutableStateOf<Int?>(null)

    /**
     * The one-slot buffer lets tryEmit succeed without suspending when a collector is slow. With
     * no collector at all, the signal is dropped, because there is no replay.
     */
    private val _goLogin = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val goLogin: SharedFlow<Unit> = _goLogin

    /** Parse the CSV content and update the parse result. */
    fun parseCsv(content: String, fileName: String) {
        // Clears the previous import outcome so a new file does not show a stale error or count.
        this.fileName = fileName
        importError = null
        importedCount = null

        val rows = mutableListOf<List<String>>()
        val row = mutableListOf<String>()
        val field = StringBuilder()

        // Closes the current field into the row and stores a copy, because row and field are
        // reused for the next line.
        fun endRow() {
            row.add(field.toString())
            field.setLength(0)
            rows.add(row.toList())
            row.clear()
        }

        val length = content.length
        var i = 0
        var inQuotes = false
        while (i < length) {
            val c = content[i]
            if (inQuotes) {
                // Inside quotes, commas and line breaks are kept literally, and only a quote is
                // special. For example, "a""b" yields a"b.
                if (c == '"') {
                    // A doubled quote inside a quoted field is a literal quote.
                    if (i + 1 < length && content[i + 1] == '"') {
                        field.append('"')
                        i += 2
                        continue
                    }
                    // A single quote ends quoting, but later characters still join the same field:
                    // "ab"c yields abc.
                    inQuotes = false
                    i++
                    continue
                }
                field.append(c)
            } else {
                // A quote opens quoting only at the start of a field, so x"y keeps the quote as
                // text.
                if (c == '"' && field.isEmpty()) {
                    inQuotes = true
                    i++
                    continue
                }
                when (c) {
                    ',' -> {
                        row.add(field.toString())
                        field.setLength(0)
                    }
                    '\r' -> {
                        endRow()
                        // CRLF counts as one line break, and a lone CR also ends a row.
                        i += if (i + 1 < length && content[i + 1] == '\n') 2 else 1
                        continue
                    }
                    '\n' -> endRow()
                    else -> field.append(c)
                }
            }
            i++
        }
        // Flushes a last line that has no trailing newline. Text that ends in a newline leaves
        // both empty, so no extra row is added.
        if (field.isNotEmpty() || row.isNotEmpty()) {
            endRow()
        }

        // Drop a trailing row made of a single empty cell.
        val nonEmptyRows = rows.filterIndexed { index, cells ->
            index != rows.lastIndex || cells.size != 1 || cells[0].isNotEmpty()
        }

        // Empty text, or text that is only a blank line, gives no drafts and a single error.
        val result = if (nonEmptyRows.isEmpty()) {
            CsvParseResult(emptyList(), listOf("The file is empty."))
        } else {
            val columns = LinkedHashMap<String, Int>()
            // The first row is the header. Each cell is trimmed and lowercased with Locale.ROOT,
            // so "Precio " maps to price.
            nonEmptyRows[0].forEachIndexed { index, header ->
                val key = when (header.trim().lowercase(Locale.ROOT)) {
                    "name", "nombre", "producto", "product", "titulo", "título", "title" -> "name"
                    "description", "descripcion", "descripción", "desc" -> "description"
                    "price", "precio", "amount", "monto" -> "price"
                    "currency", "moneda", "divisa" -> "currency"
                    "photo_url", "photourl", "photo", "foto", "image", "imagen" -> "photo_url"
                    "category", "categoria", "categoría", "collection", "coleccion", "colección" -> "category"
                    else -> null
                }
                if (key != null) {
                    // The first matching column wins: with headers name,title, the name column is
                    // index 0 and title is ignored. Unknown headers are ignored.
                    columns.putIfAbsent(key, index)
                }
            }

            // Without a name column, the whole file is rejected and no rows are read.
            if (!columns.containsKey("name")) {
                CsvParseResult(emptyList(), listOf("Missing required column: name (nombre)."))
            } else {
                val errors = mutableListOf<String>()
                val drafts = mutableListOf<CsvProductDraft>()
                for ((index, cells) in nonEmptyRows.drop(1).withIndex()) {
                    if (cells.all { it.isBlank() }) continue
                    // The header counts as row 1, so the first data row reports as row 2. Skipped
                    // blank rows still use up a number.
                    val rowNumber = index + 2
                    val name = readCsvColumn(columns, cells, "name") ?: ""
                    if (name.isBlank()) {
                        errors.add("Row $rowNumber: missing name \u2014 skipped.")
                        continue
                    }
                    val rawPrice = readCsvColumn(columns, cells, "price")
                    val price = rawPrice?.trim() ?: ""
                    // Price is optional. When given, it must be digits with an optional
                    // dot-decimal part: "12" and "12.50" pass, while "12,50", "-3", ".5" and "$5"
                    // fail the row.
                    val validPrice = price.isBlank() ||
                        Pattern.compile("\\d+(\\.\\d+)?").matcher(price).matches()
                    if (!validPrice) {
                        errors.add("Fila $rowNumber: precio inv\u00e1lido \"$rawPrice\" \u2014 omitida.")
                        continue
                    }
                    // Currency is uppercased, so "usd" becomes "USD".
                    val currency = readCsvColumn(columns, cells, "currency")?.uppercase(Locale.ROOT)
                    val description = readCsvColumn(columns, cells, "description")
                    val photoUrl = readCsvColumn(columns, cells, "photo_url")
                    val category = readCsvColumn(columns, cells, "category")
                    // The draft keeps the untrimmed rawPrice, not the trimmed value that was
                    // checked.
                    drafts.add(CsvProductDraft(name, rawPrice, currency, description, photoUrl, category))
                }
                // Valid drafts and row errors are both kept, so one file can yield some of each.
                CsvParseResult(drafts, errors)
            }
        }
        parseResult = result
    }

    /** Imports every parsed row into the page's catalog in a single call. */
    fun importAll(pageId: String) {
        // Ignores repeat calls while a request is in flight.
        if (isImporting) return
        // Category ids come from the collections loaded at the moment of this call.
        val drafts = buildDraftRows()
        if (drafts.isEmpty()) return
        isImporting = true
        importError = null

        viewModelScope.launch {
            // Blank optional fields are left out of the product payload.
            val products = drafts.map { (draft, collectionIds) ->
                buildMap<String, Any> {
                    // A fresh random id is generated on every call, so importing the same row
                    // twice sends different ids.
                    put("id", "csv-${UUID.randomUUID()}")
                    put("name", draft.name)
                    draft.price?.takeIf { it.isNotBlank() }?.let { put("price", it) }
                    draft.currency?.takeIf { it.isNotBlank() }?.let { put("currency", it) }
                    draft.description?.takeIf { it.isNotBlank() }?.let { put("description", it) }
                    // The photo URL is sent under the key "image".
                    draft.photoUrl?.takeIf { it.isNotBlank() }?.let { put("image", it) }
                    draft.category?.takeIf { it.isNotBlank() }?.let { put("category", it) }
                    // Always present, even as an empty list when no collection matched.
                    put("collection_ids", collectionIds.toList())
                }
            }
            when (val result = repository.addProducts(pageId, products)) {
                is CatalogResult.Ok -> importedCount = result.data
                // Unauthorized only signals the login screen and leaves importError unchanged.
                CatalogResult.Unauthorized -> _goLogin.tryEmit(Unit)
                is CatalogResult.Error -> importError = result.message
            }
            // Runs after whichever branch was taken, which re-enables importing.
            isImporting = false
        }
    }

    /** Fetches the page's collections so [buildDraftRows] can match categories. */
    fun loadCollections(pageId: String) {
        viewModelScope.launch {
            // An error clears collections, so categories then match nothing. Unauthorized keeps
            // the previous list.
            when (val result = repository.loadProducts(pageId)) {
                is CatalogResult.Ok -> collections = result.data.collections
                CatalogResult.Unauthorized -> _goLogin.tryEmit(Unit)
                is CatalogResult.Error -> collections = emptyList()
            }
        }
    }

    /**
     * Builds the editable draft rows, pairing each draft with the ids of the
     * collections whose name matches its `category` text.
     */
    fun buildDraftRows(): List<Pair<CsvProductDraft, Set<String>>> {
        val result = parseResult ?: return emptyList()
        return result.drafts.map { draft ->
            val name = draft.category?.trim()?.takeIf { it.isNotEmpty() }
            // A missing or blank category yields no ids.
            val ids = if (name == null) {
                emptySet()
            } else {
                // Both sides are trimmed and compared case-insensitively, so " Bebidas" matches
                // "bebidas". Several collections with the same name all contribute ids, and null
                // ids are dropped.
                collections
                    .filter { it.name.trim().equals(name, ignoreCase = true) }
                    .mapNotNull { it.id }
                    .toSet()
            }
            Pair(draft, ids)
        }
    }

}

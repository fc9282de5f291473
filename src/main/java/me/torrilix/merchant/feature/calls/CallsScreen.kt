/*
 * Shows a paged, searchable list of calls with page filter chips, pull-to-refresh and an export
 * action. Paging data and the search, filter and page lists come from the view model as state.
 * Typing and chip taps go back through setSearchQuery and setPageFilter. Export runs from a dialog
 * through startExport, which asks the view model for a file. A CSV goes to the share sheet through
 * FileProvider, while an XLSX is held in pendingXlsx until the CreateDocument picker returns a
 * destination and is then copied there.
 */
package me.torrilix.merchant.feature.calls

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import kotlinx.coroutines.launch
import me.torrilix.merchant.core.network.CallDto
import me.torrilix.merchant.core.network.PageDto
import java.io.File
import java.io.FileInputStream

/**
 * onCallClick receives the whole row. onSessionExpired defaults to a no-op, so without a handler
 * from the caller, expiry events are collected but change nothing.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun CallsScreen(
    viewModel: CallsViewModel = hiltViewModel(),
    onSessionExpired: () -> Unit = {},
    onCallClick: (CallDto) -> Unit,
    modifier: Modifier = Modifier,
) {
    // itemCount and loadState of this LazyPagingItems drive the when block below; each new
    // PagingData emitted by viewModel.calls replaces what the list shows.
    val pagingItems = viewModel.calls.collectAsLazyPagingItems()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val pageFilter by viewModel.pageFilter.collectAsState()
    // pages feeds both the filter chips and the id lookup passed to every row.
    val pages by viewModel.pages.collectAsState()

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // Set true before the export coroutine starts and reset in its finally block; while true the
    // share button is disabled and shows a spinner instead of the icon.
    var showExportDialog by remember { mutableStateOf(false) }
    var exporting by remember { mutableStateOf(false) }
    // Built XLSX waiting for the CreateDocument result that picks its destination.
    var pendingXlsx by remember { mutableStateOf<File?>(null) }

    // Keyed on viewModel, so both collectors restart only for a different view model instance and
    // are cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        launch { viewModel.sessionExpired.collect { onSessionExpired() } }
        // showSnackbar suspends until the snackbar is dismissed, so inside this collector each
        // error message waits for the previous one.
        launch { viewModel.exportError.collect { snackbar.showSnackbar(it) } }
    }

    val createDocumentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    ) { result ->
        // Take and clear the pending file, then copy it to the picked destination;
        // any failure is shown in the snackbar.
        val file = pendingXlsx
        // Cleared before checking the result, so a cancelled picker (null result) also drops the
        // file and a later result never reuses an older export.
        pendingXlsx = null
        if (result != null && file != null) {
            scope.launch {
                runCatching {
                    // openOutputStream may return null; turning that into an exception routes it
                    // through onFailure like any copy error.
                    val output = context.contentResolver.openOutputStream(result)
                        ?: throw IllegalStateException("Could not open destination")
                    // Both use blocks close their streams even if copyTo throws partway.
                    output.use { out -> FileInputStream(file).use { input -> input.copyTo(out) } }
                }.onFailure { snackbar.showSnackbar("Could not save file: ${it.message}") }
            }
        }
    }

    // Any format other than "csv" takes the spreadsheet path. For example, "xlsx" stores the file
    // in pendingXlsx and opens the save picker with a suggested name, while "csv" goes straight to
    // the share sheet.
    fun startExport(format: String) {
        exporting = true
        scope.launch {
            try {
                // Runs in the composition scope, so leaving the screen cancels the export along
                // with the coroutine.
                val file = viewModel.export(format)
                if (format == "csv") {
                    shareCsvFile(context, file)
                } else {
                    // Must be set before launching, because the result callback reads pendingXlsx
                    // to know what to copy.
                    pendingXlsx = file
                    createDocumentLauncher.launch("calls-export.xlsx")
                }
            } catch (e: SessionExpiredException) {
                // Ignored here; only the progress state is reset.
            } catch (e: Exception) {
                // Ignored here; only the progress state is reset.
            } finally {
                // For XLSX this resets as soon as the picker is launched, not after the copy
                // finishes, so the spinner does not cover the save step.
                exporting = false
            }
        }
    }

    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbar) },
        topBar = {
            TopAppBar(
                title = { Text("Calls") },
                actions = {
                    IconButton(onClick = { showExportDialog = true }, enabled = !exporting) {
                        if (exporting) {
                            CircularProgressIndicator(modifier = Modifier.width(24.dp).height(24.dp))
                        } else {
                            Icon(Icons.Filled.Share, contentDescription = "Export calls")
                        }
                    }
                },
            )
        },
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The field displays the view model's searchQuery, so each keystroke round-trips
            // through setSearchQuery before it appears.
            TextField(
                value = searchQuery,
                onValueChange = viewModel::setSearchQuery,
                placeholder = { Text("Search name or phone") },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            )
            // Passing null to onSelect selects the "All" chip.
            PageFilterRow(pages = pages, selected = pageFilter, onSelect = viewModel::setPageFilter)

            val loadState = pagingItems.loadState
            // The indicator follows any refresh in the paging load state, not only one started by
            // pulling.
            PullToRefreshBox(
                isRefreshing = loadState.refresh is LoadState.Loading,
                onRefresh = { pagingItems.refresh() },
                modifier = Modifier.fillMaxSize(),
            ) {
                // The full-screen states apply only when no items are loaded. For example, a
                // refresh error with 20 items already shown falls through to the else branch and
                // keeps the list visible.
                when {
                    loadState.refresh is LoadState.Loading && pagingItems.itemCount == 0 ->
                        CallsSkeleton(modifier = Modifier.fillMaxSize())
                    loadState.refresh is LoadState.Error && pagingItems.itemCount == 0 -> {
                        // The cast repeats the type check made in the condition above.
                        val err = (loadState.refresh as LoadState.Error).error
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(24.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(text = err.message ?: "Failed to load calls")
                            TextButton(onClick = { pagingItems.retry() }) { Text("Retry") }
                        }
                    }
                    // A finished refresh with zero items means the query and filter matched
                    // nothing.
                    loadState.refresh is LoadState.NotLoading && pagingItems.itemCount == 0 ->
                        EmptyState(
                            title = "No calls yet",
                            body = "Calls will appear here when someone dials in from your pages.",
                            modifier = Modifier.fillMaxSize(),
                        )
                    else -> {
                        // Rebuilt on each recomposition of this branch; rows use it to look up
                        // their page by id.
                        val pageById = pages.associateBy { it.id }
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // Keys from the call id keep row identity stable across refreshes.
                            // Reading pagingItems[index] is what prompts further page loads, and
                            // null placeholders render nothing.
                            items(
                                count = pagingItems.itemCount,
                                key = pagingItems.itemKey { it.id!! },
                                contentType = pagingItems.itemContentType { "row" },
                            ) { index ->
                                pagingItems[index]?.let { row ->
                                    CallRow(
                                        row = row,
                                        pageById = pageById,
                                        onClick = { onCallClick(row) },
                                    )
                                }
                            }
                            // Footer after the rows. An append in progress shows a spinner, a
                            // failed append shows its message with Retry, and NotLoading adds
                            // nothing.
                            when (val append = loadState.append) {
                                is LoadState.Loading -> item {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(16.dp),
                                        horizontalArrangement = Arrangement.Center,
                                    ) { CircularProgressIndicator() }
                                }
                                is LoadState.Error -> item {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(16.dp),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Text(
                                            text = append.error.message ?: "Load failed",
                                            style = MaterialTheme.typography.bodySmall,
                                        )
                                        Spacer(Modifier.width(8.dp))
                                        // retry re-runs the failed load rather than reloading from
                                        // the start.
                                        TextButton(onClick = { pagingItems.retry() }) {
                                            Text("Retry")
                                        }
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
        }
    }

    // Both buttons close the dialog before starting an export: confirm picks XLSX and dismiss
    // picks CSV. Tapping outside only closes it without exporting.
    if (showExportDialog) {
        AlertDialog(
            onDismissRequest = { showExportDialog = false },
            title = { Text("Export calls") },
            text = { Text("Choose a format. Spreadsheet opens a save dialog.") },
            confirmButton = {
                Button(onClick = {
                    showExportDialog = false
                    startExport("xlsx")
                }) { Text("Spreadsheet (.xlsx)") }
            },
            dismissButton = {
                TextButton(onClick = {
                    showExportDialog = false
                    startExport("csv")
                }) { Text("CSV") }
            },
        )
    }
}

/** "All" + one chip per calls page. Hidden while there are no pages. */
@Composable
private fun PageFilterRow(pages: List<PageDto>, selected: String?, onSelect: (String?) -> Unit) {
    // Returning here also skips the trailing spacer, so no gap is left when there are no pages.
    if (pages.isEmpty()) return
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // "All" counts as selected whenever no page id is selected.
        item { FilterChip(selected = selected == null, onClick = { onSelect(null) }, label = { Text("All") }) }
        // Each chip's label falls back from title to slug to the literal "Page".
        items(pages) { p ->
            FilterChip(
                selected = selected == p.id,
                onClick = { onSelect(p.id) },
                label = { Text(p.title ?: p.slug ?: "Page") },
            )
        }
    }
    Spacer(Modifier.height(4.dp))
}

/** Hand the generated .csv to the system share sheet. */
private fun shareCsvFile(context: Context, file: File) {
    // The authority is the package name plus ".fileprovider". A FileProvider with that authority
    // must be declared and must cover the file's directory, or getUriForFile throws.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/csv"
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_SUBJECT, "Calls export")
        // The read grant is temporary and lets the receiving app open the content URI without file
        // access of its own.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The URI is also set as clip data so the read grant reaches the chosen target.
        clipData = ClipData.newRawUri("Calls export", uri)
    }
    // createChooser always shows the picker, even if the user has a default app for text/csv.
    context.startActivity(Intent.createChooser(intent, "Share calls export"))
}

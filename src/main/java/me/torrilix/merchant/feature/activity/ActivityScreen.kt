package me.torrilix.merchant.feature.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.text.DateFormat
import java.util.Date

/** The activity feed: filters, search, the events (from the cache when offline). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun activityScreen(onOpenCases: () -> Unit, goLogin: () -> Unit) {
    val vm: ActivityViewModel = hiltViewModel()
    val state = vm.uiState.collectAsState()
    LaunchedEffect(state.value.unauthorized) { if (state.value.unauthorized) goLogin() }
    Scaffold(
        topBar = {
            TopAppBar(title = { Text("Actividad") }, actions = { TextButton(onClick = onOpenCases) { Text("Casos") } })
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            OutlinedTextField(
                value = state.value.query,
                onValueChange = vm::onQueryChange,
                placeholder = { Text("Buscar") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
            )
            ActivityFilterBar(state.value.filter, vm::setFilter)
            if (state.value.fromCache) {
                Text("Sin conexión: mostrando la actividad guardada", Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error)
            }
            if (!state.value.isLoading && state.value.events.isEmpty()) {
                Text("Sin actividad", Modifier.padding(24.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            LazyColumn(Modifier.fillMaxSize()) { activityItems(state, merchantId = 0L, onEventClick = {}) }
        }
    }
}

@Composable
fun ActivityFilterBar(filter: ActivityFilter, onSelect: (ActivityFilter) -> Unit) {
    LazyRow(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        items(ActivityFilter.entries) { f ->
            FilterChip(
                selected = f == filter,
                onClick = { onSelect(f) },
                label = { Text(formatLabel(f.name.lowercase())) },
                modifier = Modifier.padding(end = 6.dp).testTag("filter_${f.name}"),
            )
        }
    }
}

@Composable
internal fun EventRow(event: ActivityEvent, merchantId: Long, onClick: () -> Unit) {
    ListItem(
        overlineContent = { Text(listOfNotNull(event.pageTitle, DateFormat.getDateTimeInstance().format(Date(event.ts))).joinToString(" · ")) },
        headlineContent = { Text(event.title) },
        supportingContent = event.body?.let { { Text(it) } },
        modifier = Modifier.clickable(onClick = onClick),
    )
    HorizontalDivider()
}

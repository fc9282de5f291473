/*
 * Renders the analytics summary: a single-figure card and the screen that collects the view
 * model's state into a day-range chip row, an error line, a spinner and the summary items. The
 * screen only reads state and calls viewModel.load(days) when a chip is tapped. Loading, errors
 * and the unauthorized flag all come from the view model, and that flag sends the user to login.
 */
package me.torrilix.merchant.feature.analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One figure of the summary: its label over its value. */
@Composable
internal fun AnalyticsStatCard(label: String, value: String) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(14.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Text(value, style = MaterialTheme.typography.headlineSmall)
        }
    }
}

/** The analytics summary for the last 1, 7, 30 or 90 days, with the most visited pages. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AnalyticsScreen(onBack: () -> Unit, onGoToLogin: () -> Unit, viewModel: AnalyticsViewModel) {
    // Each new state emission recomposes the list, so chips, error and summary always reflect the
    // latest load.
    val state by viewModel.state.collectAsState()
    // Keyed on the flag, so the effect restarts only when it changes and onGoToLogin runs once per
    // switch to true, not on every recomposition.
    LaunchedEffect(state.unauthorized) { if (state.unauthorized) onGoToLogin() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Analytics") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } },
            )
        },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip is selected when state.days equals its value; with days = 7 only "7
                    // d" is highlighted. Tapping any chip, including the selected one, calls load
                    // again with that range.
                    listOf(1, 7, 30, 90).forEach { days ->
                        FilterChip(selected = state.days == days, onClick = { viewModel.load(days) }, label = { Text("$days d") })
                    }
                }
            }
            // The error line sits above the summary, so a failed reload can show alongside an
            // earlier summary that is still in state.
            state.error?.let { error -> item { Text(error, color = MaterialTheme.colorScheme.error) } }
            val summary = state.summary
            // With no summary, the spinner appears only while loading; not loading and no error
            // leaves just the chip row.
            if (summary == null) {
                if (state.isLoading) item { CircularProgressIndicator() }
            } else {
                item { AnalyticsPageViewsItem(summary) }
                item { AnalyticsSessionsItem(summary) }
                item { AnalyticsProductClicksItem(summary) }
                item { AnalyticsCallTapsItem(summary) }
                item { AnalyticsBuyClicksItem(summary) }
                item { AnalyticsCallsSavedItem(summary) }
                // One item per top page; each item receives the whole list and its index, so a
                // list of 5 yields indexes 0 to 4.
                items(summary.topPages.size) { index -> AnalyticsTopPageItem(summary.topPages, index) }
            }
        }
    }
}

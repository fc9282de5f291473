/*
 * Draws the appointments calendar screen from the state flow of a CalendarViewModel and sends user
 * actions back to that view model or to the caller's callbacks. The main composable picks one of
 * three bodies: a spinner, an error with a retry button, or a scrolling list. The list holds the
 * integrations card, the month grid built from DayCell rows, the selected day's appointments and a
 * second integrations card. googleSyncSummary turns appointment sync statuses into counts for both
 * cards, and IntegrationsSection makes a relative feed path absolute before showing it.
 */
package me.torrilix.merchant.feature.appointments

import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import me.torrilix.merchant.core.network.NetworkModule

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarScreen(
    onBack: () -> Unit,
    onSelect: (CalDay) -> Unit,
    onAction: () -> Unit,
    vm: CalendarViewModel = hiltViewModel(),
) {
    // The raw State is kept beside the delegated value because CalendarHeaderItem receives the
    // State object itself.
    val uiState = vm.state.collectAsState()
    val ui by uiState
    val clipboard = LocalClipboardManager.current

    // Keyed on the flag, so this runs again only when the flag changes, and onAction fires only
    // once it has become true.
    LaunchedEffect(ui.unauthorized) {
        if (ui.unauthorized) onAction()
    }

    Column(
        modifier = Modifier.fillMaxSize().testTag("calendar_screen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = { Text("") },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )

        when {
            // The spinner shows only before any calendar exists. A reload over loaded data keeps
            // the list on screen.
            ui.isLoading && ui.calendar == null -> {
                Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = androidx.compose.ui.Alignment.Center,
                ) { CircularProgressIndicator() }
            }
            // An error that arrives while a calendar is already loaded falls through to the list,
            // so old data stays visible.
            ui.error != null && ui.calendar == null -> {
                Column(
                    Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(
                        ui.error!!,
                        color = MaterialTheme.colorScheme.error,
                    )
                    Button(onClick = { vm.load() }) { Text("") }
                }
            }
            else -> {
                // This can still be null here, for example when not loading, with no error and no
                // data. The items below then draw nothing or an empty grid.
                val cal = ui.calendar
                LazyColumn(
                    Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    item {
                        // Arguments are positional: the section's onAction reloads and its onBack
                        // copies the untrimmed feed URL to the clipboard.
                        IntegrationsSection(
                            ui,
                            onSelect,
                            { vm.load() },
                            { cal?.feed?.url?.let { clipboard.setText(AnnotatedString(it)) } },
                        )
                    }
                    item { CalendarHeaderItem(cal, vm, uiState).invoke(this) }
                    item { WeekdayHeader() }
                    val weeks = cal?.month?.weeks.orEmpty()
                    // Each week becomes one row of weight-1 cells, lining up with the seven
                    // weight-1 labels of WeekdayHeader.
                    weeks.forEach { week ->
                        item { Row(Modifier.fillMaxWidth()) { week.forEach { DayCell(it, it.date == ui.selectedDate, CalendarDayClickLambda(it, vm), Modifier.weight(1f)) } } }
                    }
                    // Shows the appointments of the first cell whose date equals the selection,
                    // each as non-null time, title and badge label joined by " · ".
                    weeks.flatten().firstOrNull { it.date == ui.selectedDate }?.appointments?.forEach { ap ->
                        item { Text(listOfNotNull(ap.timeLabel, ap.title, ap.badge?.label).joinToString(" · ")) }
                    }
                    item {
                        Card(Modifier.fillMaxWidth()) {
                            IntegrationsSectionContent(googleSyncSummary(cal?.appointments), cal?.feed?.url, ui, { CalendarActionLambda(vm, 4).invoke() },
                                { clipboard.setText(AnnotatedString(it)) }, { CalendarActionLambda(vm, 3).invoke() })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Single-letter weekday labels, starting on Sunday.
 */
@Composable
fun WeekdayHeader() {
    val labels = listOf("D", "L", "M", "X", "J", "V", "S")
    Row(Modifier.fillMaxWidth()) {
        labels.forEach { l ->
            Text(
                l,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun IntegrationsSection(
    ui: CalendarUiState,
    onSelect: (CalDay) -> Unit,
    onAction: () -> Unit,
    onBack: () -> Unit,
) {
    // With no calendar the section returns before drawing anything.
    val cal = ui.calendar ?: return
    val summary = googleSyncSummary(cal.appointments)
    // A URL that is blank after trimming is treated as absent, so no text is shown for it.
    val feedUrl: String? = cal.feed?.url?.trim()?.takeIf { it.isNotEmpty() }

    // Relative feed paths are resolved against the base host.
    var absoluteFeedUrl: String? = feedUrl
    // Trimming the slash on both sides leaves exactly one separator: a base ending in "/" and the
    // path "/a.ics" join as base + "/a.ics".
    if (absoluteFeedUrl != null && !absoluteFeedUrl.startsWith("http://") && !absoluteFeedUrl.startsWith("https://")) {
        val base = NetworkModule.ORIGIN.trimEnd('/')
        absoluteFeedUrl = "$base/${absoluteFeedUrl.trimStart('/')}"
    }

    Card(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = summary.toString(),
        )
        Text(
            text = absoluteFeedUrl ?: "",
        )
        Button(onClick = onAction) { Text("") }
        Button(onClick = onBack) { Text("") }
    }
}

internal fun googleSyncSummary(appointments: List<CalAppointment>?): GoogleSyncSummary {
    // A null list gives all zeros. Statuses are trimmed and lowercased, so " FAILED " counts as
    // failed, while a null status counts as synced.
    val statuses = appointments.orEmpty().map { it.syncStatus?.trim()?.lowercase() }
    // Anything that is neither pending nor failed counts as synced.
    return GoogleSyncSummary(
        statuses.count { it != "pending" && it != "failed" },
        statuses.count { it == "pending" },
        statuses.count { it == "failed" },
    )
}

@Composable
fun DayCell(
    cell: CalDay,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val n = cell.appointments.size
    // The failure check reads the badge key rather than the sync status used by googleSyncSummary.
    val hasFailed = cell.appointments.any { it.badge?.key == "failed" }
    // The first 2dp padding comes before the background, so it leaves an uncoloured gap between
    // cells. The 6dp after clickable widens the tap area.
    Column(
        modifier = modifier
            .padding(2.dp)
            .background(
                if (selected) MaterialTheme.colorScheme.primaryContainer
                else MaterialTheme.colorScheme.surface
            )
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val fg = when {
            // The out-of-month dimming is checked first, so it wins over the today colour for a
            // today cell from a neighbouring month.
            !cell.inMonth -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f)
            cell.isToday -> MaterialTheme.colorScheme.primary
            else -> MaterialTheme.colorScheme.onSurface
        }
        Text(
            text = cell.day.toString(),
            style = MaterialTheme.typography.bodyMedium,
            color = fg,
            fontWeight = if (cell.isToday) FontWeight.Bold else FontWeight.Normal,
        )
        if (n > 0) {
            // One failed appointment is enough to turn the whole count badge to the error colour.
            val badgeBg =
                if (hasFailed) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
            Box(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .clip(CircleShape)
                    .background(badgeBg)
                    .padding(horizontal = 5.dp, vertical = 1.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = n.toString(),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onPrimary,
                )
            }
        } else {
            // Takes up space in place of the count badge, so cells without appointments keep a
            // similar height.
            Spacer(Modifier.height(14.dp))
        }
    }
}

@Composable
internal fun FeedActionLabel(state: CalendarUiState) = Text(if (state.feedBusy) "Regenerando\u2026" else "Regenerar enlace")

@Composable
internal fun BackfillActionLabel(state: CalendarUiState) = Text(if (state.backfillBusy) "Reconstruyendo\u2026" else "Reconstruir citas")

/** The shown month's name and year, e.g. "Diciembre 2026". */
internal fun formatMonthYear(year: Int, month: Int): String =
    java.time.Month.of(month).getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, java.util.Locale("es"))
        .replaceFirstChar { it.uppercase() } + " " + year

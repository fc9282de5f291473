/*
 * Builds the lazy-list content for the call detail screen and the page filter row, and turns the
 * loosely typed diagnostics map into a CallDiagnostics value. callDetailItems emits sections in a
 * fixed order and leaves out any section with nothing to show. Events always gets a title,
 * followed by either event rows or an empty state. parseDiagnostics drops malformed entries
 * instead of failing, and uses trimmedOrNull to treat blank strings as absent.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale
import me.torrilix.merchant.core.network.CallDto
import me.torrilix.merchant.core.network.PageDto
import me.torrilix.merchant.core.network.TranscriptTurnDto

/** Content of the call detail list: summary, diagnostics, data, transcript, events and recording. */
internal fun LazyListScope.callDetailItems(
    call: CallDto,
    onPlayRecording: () -> Unit,
    uiState: State<CallDetailUiState>,
) {
    item { Spacer(modifier = Modifier.height(8.dp)) }
    item { CallSummaryCard(call) }

    // The card appears only when the map exists and the parsed result has content; otherwise
    // parseDiagnostics returns null.
    val diagnostics = parseDiagnostics(call.diagnostics)
    if (diagnostics != null) {
        item { CallDiagnosticsCard(diagnostics) }
    }

    item { CallActionsRow(onPlayRecording) }

    val collected = toDisplayRows(call.collectedData)
    if (collected.isNotEmpty()) {
        item { SectionTitle("Collected data") }
        // Keys come from object identity, not row content, so two equal rows still get separate
        // keys.
        items(collected, key = { System.identityHashCode(it) }) { row -> DetailRow(row) }
    }

    val actions = toDisplayRows(call.actions)
    if (actions.isNotEmpty()) {
        item { SectionTitle("Actions") }
        items(actions, key = { System.identityHashCode(it) }) { row -> DetailRow(row) }
    }

    // Turns with null or blank text are removed, so a transcript made only of blank turns hides
    // the section and counts as empty below.
    val transcript: List<TranscriptTurnDto> =
        (call.transcript ?: emptyList()).filter { !it.text.isNullOrBlank() }
    if (transcript.isNotEmpty()) {
        item { SectionTitle("Transcript") }
        items(transcript, key = { System.identityHashCode(it) }) { turn -> TranscriptTurnRow(turn) }
    }

    item { SectionTitle("Events") }

    if (uiState.value.events.isEmpty()) {
        // Without events or transcript, explain known client-side failures.
        val notice = if (transcript.isEmpty()) {
            // Warnings are joined and lowercased with Locale.ROOT, so matching ignores case on any
            // device locale. For example, ["WS_ERROR closed"] becomes "ws_error closed" and
            // matches. Because the warnings are joined first, "mic" and "denied" may come from
            // different warnings.
            val warnings = (call.warnings ?: emptyList()).joinToString(" ").lowercase(Locale.ROOT)
            when {
                call.status == "ws_error" || "ws_error" in warnings ->
                    "This call never connected: the connection failed before the conversation started, so there's no recording or transcript."
                "mic" in warnings && ("denied" in warnings || "missing" in warnings) ->
                    "The caller had no microphone available, so no conversation could be recorded."
                else -> null
            }
        } else {
            // A transcript exists, so the failure explanations would not fit and no notice is
            // shown.
            null
        }
        if (notice != null) {
            item { SectionTitle("Notice") }
            item { NoticeCard(notice) }
        }
        // The empty state is still shown after any notice.
        item { EventsEmptyState(transcript) }
    } else {
        val events = uiState.value.events
        // Each row reads uiState.value, so rows follow later state changes.
        items(events, key = { System.identityHashCode(it) }) { event ->
            CallEventRow(event, uiState.value)
        }
    }

    val bridge = uiState.value.bridge
    // The recording section requires a bridge that is marked shared.
    if (bridge != null && bridge.shared) {
        item { SectionTitle("Recording") }
        item { CallRecordingCard(call, bridge) }
    }

    item { Spacer(modifier = Modifier.height(24.dp)) }
}

/** Content of the page filter row: an "all pages" chip followed by one chip per page. */
internal fun LazyListScope.pageFilterItems(
    pages: List<PageDto>,
    selectedPageId: String?,
    onSelectPage: (String?) -> Unit,
) {
    item { AllPagesChip(selectedPageId, onSelectPage) }
    items(pages, key = { System.identityHashCode(it) }) { page ->
        PageFilterChip(page, selectedPageId, onSelectPage)
    }
}

/** Builds the diagnostics block from the raw map, or null when it carries nothing to show. */
private fun parseDiagnostics(raw: Map<String, Any?>?): CallDiagnostics? {
    if (raw == null) return null

    // Keys are converted with toString so they can match the label keys; a missing or non-map env
    // gives an empty map.
    val env = (raw["env"] as? Map<*, *>)?.entries
        ?.associate { (key, value) -> key.toString() to value }
        ?: emptyMap()
    // Rows follow the order of envLabels, and labels whose value is null or blank are skipped.
    val envRows = CallDiagnostics.envLabels.mapNotNull { (key, label) ->
        env[key].trimmedOrNull()?.let { label to it }
    }
    // Only a real Boolean counts, so a string "true" adds no row; when present, this row is
    // appended last.
    val online = (env["online"] as? Boolean)?.let { "En l\u00ednea" to if (it) "S\u00ed" else "No" }

    // Entries that are not maps, or that lack a non-blank stage, are dropped. status and ms accept
    // any Number, so 200.0 becomes 200 and 12.7 becomes 12.
    val stages = ((raw["stages"] as? List<*>) ?: emptyList<Any?>()).mapNotNull { item ->
        val fields = (item as? Map<*, *>)?.entries
            ?.associate { (key, value) -> key.toString() to value }
            ?: return@mapNotNull null
        val stage = fields["stage"].trimmedOrNull() ?: return@mapNotNull null
        DiagStage(
            stage,
            fields["ok"] as? Boolean,
            fields["detail"].trimmedOrNull(),
            fields["code"].trimmedOrNull(),
            (fields["status"] as? Number)?.toInt(),
            (fields["ms"] as? Number)?.toLong(),
        )
    }

    // Errors without a message are dropped, and a missing name becomes "Error".
    val errors = ((raw["errors"] as? List<*>) ?: emptyList<Any?>()).mapNotNull { item ->
        val fields = (item as? Map<*, *>)?.entries
            ?.associate { (key, value) -> key.toString() to value }
            ?: return@mapNotNull null
        val message = fields["message"].trimmedOrNull() ?: return@mapNotNull null
        DiagError(
            fields["name"].trimmedOrNull() ?: "Error",
            message,
            fields["stage"].trimmedOrNull(),
        )
    }

    // The as? String cast turns non-string values, such as numbers, into null instead of
    // stringifying them.
    val outcome = (raw["outcome"] as? String).trimmedOrNull()
    val failureStage = (raw["failure_stage"] as? String).trimmedOrNull()
    val failureClass = (raw["failure_class"] as? String).trimmedOrNull()
    val receivedVia = (raw["received_via"] as? String).trimmedOrNull()

    // A result without content is discarded as null, so callers never show an empty card.
    return CallDiagnostics(
        outcome,
        failureStage,
        failureClass,
        envRows + listOfNotNull(online),
        stages,
        errors,
        receivedVia,
    ).takeIf { it.hasContent }
}

/** Trimmed string form, or null when missing or empty after trimming. */
private fun Any?.trimmedOrNull(): String? = this?.toString()?.trim()?.takeIf { it.isNotEmpty() }

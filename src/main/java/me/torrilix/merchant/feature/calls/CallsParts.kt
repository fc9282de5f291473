/*
 * Builds the calls feature's list pieces (a call row, a loading skeleton and an empty state), a
 * wrapper that hands detail state to CallDetailScreenContent, and a small label. It also parses a
 * loosely typed diagnostics map into CallDiagnostics. The parser accepts any shapes in the map:
 * wrong types and blank strings are skipped or become null. It returns null when no diagnostics
 * remain.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.core.network.CallDto
import me.torrilix.merchant.core.network.PageDto

/** One call of the list: caller, page, summary and when it came in. */
@Composable
internal fun CallRow(row: CallDto, pageById: Map<String?, PageDto>, onClick: () -> Unit) {
    // The map is keyed by nullable id, so a null pageId looks up the null key; with no match the
    // overline shows only createdAt.
    val page = pageById[row.pageId]
    // The headline falls back from a non-blank caller name to the phone and then to "Unknown
    // caller".
    ListItem(
        headlineContent = { Text(row.callerName?.takeIf { it.isNotBlank() } ?: row.callerPhone ?: "Unknown caller") },
        overlineContent = { Text(listOfNotNull(page?.title ?: page?.slug, row.createdAt).joinToString(" · ")) },
        supportingContent = row.summary?.takeIf { it.isNotBlank() }?.let { { Text(it, maxLines = 2, overflow = TextOverflow.Ellipsis) } },
        modifier = Modifier.clickable(onClick = onClick).testTag("call_row"),
    )
    HorizontalDivider()
}

/** Grey placeholder rows while the first page of calls loads. */
@Composable
internal fun CallsSkeleton(modifier: Modifier = Modifier) {
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Always six fixed-height bars, whatever the page size.
        repeat(6) {
            Box(Modifier.fillMaxWidth().height(56.dp).background(MaterialTheme.colorScheme.surfaceVariant))
        }
    }
}

@Composable
internal fun EmptyState(title: String, body: String, modifier: Modifier = Modifier) {
    Column(modifier.padding(32.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(body, textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The call detail's body for [CallDetailScreen]: the loaded call's sections, or its loading and error states. */
@Composable
internal fun CallDetailContent(
    inner: PaddingValues,
    state: CallDetailUiState,
    model: CallDetailViewModel,
    onAction: () -> Unit,
    callId: String,
    callerName: String,
) = CallDetailScreenContent(onAction, rememberUpdatedState(state), model, callId, callerName)(inner)

@Composable
internal fun setupFailedLabel() {
    Text("Setup failed", Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall)
}

/** The call's diagnostics map as [CallDiagnostics], or null when it carries nothing to show. */
internal fun Map<String, Any?>?.toCallDiagnostics(): CallDiagnostics? {
    val raw = this ?: return null
    // Any value is stringified and trimmed, and blank results become null, so 42 becomes "42" and
    // "  " becomes null.
    fun text(value: Any?) = value?.toString()?.trim()?.takeIf { it.isNotEmpty() }
    // A missing or non-map env yields an empty map, and with it no env lines.
    val env = raw["env"] as? Map<*, *> ?: emptyMap<Any?, Any?>()
    // Lines follow the order of ENV_LABELS, and keys with no value are dropped.
    val envLines = CallDiagnostics.ENV_LABELS.mapNotNull { (key, label) -> text(env[key])?.let { label to it } }
    // Only map entries with a non-blank stage are kept. Numeric fields accept any Number, so a
    // status of 200.0 becomes 200.
    val stages = (raw["stages"] as? List<*>).orEmpty().mapNotNull { item ->
        val m = item as? Map<*, *> ?: return@mapNotNull null
        DiagStage(text(m["stage"]) ?: return@mapNotNull null, m["ok"] as? Boolean, text(m["detail"]), text(m["code"]),
            (m["status"] as? Number)?.toInt(), (m["ms"] as? Number)?.toLong())
    }
    val errors = (raw["errors"] as? List<*>).orEmpty().mapNotNull { item ->
        val m = item as? Map<*, *> ?: return@mapNotNull null
        // An error needs a message to be kept; a missing name defaults to "Error".
        DiagError(text(m["name"]) ?: "Error", text(m["message"]) ?: return@mapNotNull null, text(m["stage"]))
    }
    // The result is null when hasDiagnostics is false, matching the null result for a null map
    // above.
    return CallDiagnostics(text(raw["outcome"]), text(raw["failure_stage"]), text(raw["failure_class"]), envLines, stages, errors,
        text(raw["received_via"])).takeIf { it.hasDiagnostics }
}

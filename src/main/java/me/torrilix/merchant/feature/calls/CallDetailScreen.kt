/*
 * Shows the details of one call: a screen loads it by id, shows it inside a scaffold with a top
 * bar, and leaves it when the session expires. The screen reads a single state value from its view
 * model and passes that state, the model, the ids and the action callback down to the content. The
 * remaining composables are the building blocks for that content: cards for call info,
 * communications, diagnostics, products and transcript turns, plus a label/value row, a section
 * header and a badge. Most cards share full width and a surface colour and hand their inner layout
 * to a separate helper.
 */
package me.torrilix.merchant.feature.calls

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.core.network.CallDto
import me.torrilix.merchant.core.network.TranscriptTurnDto

@Composable
fun CallDetailScreen(
    callId: String,
    callerName: String,
    onBack: () -> Unit,
    onAction: () -> Unit,
    onSessionExpired: () -> Unit,
    model: CallDetailViewModel = hiltViewModel()
) {
    // Each new state value from the model recomposes the screen, so the content always draws the
    // latest state.
    val state by model.state.collectAsState()

    // Keyed on callId, so a new id cancels the running load and starts another; a change to
    // callerName alone does not reload.
    LaunchedEffect(callId) {
        loadCall(model, callId, callerName)
    }

    // Runs once for the lifetime of this screen and navigates away when the session expires.
    LaunchedEffect(Unit) {
        observeSessionExpired(model, onSessionExpired)
    }

    // The scaffold's inner padding is handed to the content so it sits below the top bar rather
    // than under it.
    Scaffold(
        topBar = {
            CallDetailTopBar(onBack)
        }
    ) { inner ->
        CallDetailContent(
            inner = inner,
            state = state,
            model = model,
            onAction = onAction,
            callId = callId,
            callerName = callerName
        )
    }
}

@Composable
internal fun CallInfoCard(dto: CallDto) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        CallInfoCardContent(dto).content()
    }
}

@Composable
internal fun CommunicationCard(dto: CommunicationDto, highlighted: Boolean) {
    // Highlighting changes two things together: the primary container colour plus a 1 dp primary
    // border, against the plain surface colour with no border otherwise.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (highlighted) {
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.surface
            }
        ),
        border = if (highlighted) {
            BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colorScheme.primary
            )
        } else {
            null
        }
    ) {
        CommunicationCardLambda(dto).Lambda(this)
    }
}

@Composable
internal fun DetailRow(label: String, value: String?) {
    // Hide rows entirely when there is no value to show.
    if (value.isNullOrBlank()) return
    // The label and value share one row, with the value capped at one line and ellipsized, so a
    // long value is cut off instead of wrapping.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "$label: ",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
internal fun DiagnosticsSection(diagnostics: CallDiagnostics) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        DiagnosticsSectionLambda(diagnostics).Lambda(this)
    }
}

@Composable
internal fun ProductRow(product: CallProduct) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        ProductRowLambda(product).Lambda(this)
    }
}

@Composable
internal fun ProductSectionHeader(title: String, subtitle: String? = null) {
    Column(
        modifier = Modifier.padding(top = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium
        )
        // The spacer is only added with a subtitle, so a title-only header has no trailing gap; an
        // empty but non-null subtitle still gets the spacer and an empty line.
        if (subtitle != null) {
            Spacer(Modifier.height(2.dp))
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
internal fun SetupFailedBadge() {
    // A corner percent of 50 rounds the ends fully, giving the badge a pill shape.
    Surface(
        shape = RoundedCornerShape(50),
        color = MaterialTheme.colorScheme.tertiaryContainer
    ) {
        setupFailedLabel()
    }
}

/** One transcript turn. Label normalized in the composable; raw role preserved in dto. */
@Composable
internal fun TranscriptTurnRow(dto: TranscriptTurnDto) {
    // Lowercasing makes the match case-insensitive: "Assistant" becomes "assistant" and maps to
    // "Agent". An unknown role such as "system" is shown as "System", a null role as "—", and an
    // empty role stays an empty label.
    val role = dto.role?.lowercase()
    val label = when (role) {
        "caller", "user", "customer" -> "Caller"
        "ai", "agent", "assistant" -> "Agent"
        else -> dto.role?.replaceFirstChar { it.uppercase() } ?: "—"
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        TranscriptTurnRowContent(label, dto)
    }
}

/*
 * Draws the call detail screen from a shared UI state. It shows a centered spinner while loading,
 * or an error message with a retry button when loading failed and no call is held. Otherwise it
 * shows a scrolling list of the call's sections. The state holder and view model are passed in at
 * construction, and invoke reads the state on each composition, so updates to it redraw the
 * screen. Each list section builds its rows through separate item and content-type helpers,
 * indexed by position.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.core.network.CallDto

/**
 * Holds the ids so the retry button can request the same call again.
 */
internal class CallDetailScreenContent(
    private val onNavigateToCallback: () -> Unit,
    private val state: State<CallDetailUiState>,
    private val viewModel: CallDetailViewModel,
    private val callId: String,
    private val commId: String
) {
    @Composable
    public operator fun invoke(innerPadding: PaddingValues) {
        // Loading is checked first, so the spinner replaces the whole screen even when an earlier
        // call or error is still in the state.
        if (state.value.loading) {
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else if (state.value.error != null && state.value.call == null) {
            // Loading failed and there is nothing to show: error message with a retry button
            Column(
                modifier = Modifier.fillMaxSize().padding(innerPadding).padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = state.value.error!!,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.height(12.dp))
                // Retry calls load with the ids the screen was built with; the screen changes only
                // once the observed state is updated.
                Button(onClick = { viewModel.load(callId, commId) }) {
                    Text("Retry")
                }
            }
        } else {
            // Reached when loading is over and either a call is loaded or no error message is set.
            val call: CallDto = state.value.call!!
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item { CallInfoCard(call) }
                // Optional sections such as bridge and diagnostics add an item only when their
                // value is non-null.
                state.value.bridge?.let { bridge -> item { CallCard(call, bridge) } }
                call.diagnostics.toCallDiagnostics()?.let { diagnostics -> item { DiagnosticsItem(diagnostics) } }
                val comms: List<Any?> = state.value.communications
                // Rows are addressed by index into the list read above; an items call with size
                // zero adds nothing, so empty lists need no guard.
                items(comms.size, contentType = CommunicationBlockContentType(CommunicationBlockDefault, comms)) { index -> CommunicationBlockItem(comms, state).invoke(this, index) }
                val discussed: List<Any?> = call.discussed_products.toCallProducts()
                // Headers are added only for non-empty product lists, so an empty list leaves no
                // heading behind.
                if (discussed.isNotEmpty()) item { ProductSectionHeader("Productos comentados") }
                items(discussed.size, contentType = ProductBlockAContentType(ProductBlockADefault, discussed)) { index -> ProductBlockAItem(discussed).invoke(this, index) }
                val browsed: List<Any?> = call.browsed_products.toCallProducts()
                if (browsed.isNotEmpty()) item { ProductSectionHeader("Productos vistos") }
                items(browsed.size, contentType = ProductBlockBContentType(ProductBlockBDefault, browsed)) { index -> ProductBlockBItem(browsed).invoke(this, index) }
                val transcript = call.transcript.orEmpty()
                // The placeholder is added when either the transcript or the communications list
                // is empty; transcript rows still follow whenever the transcript has entries.
                if (transcript.isEmpty() || comms.isEmpty()) item { TranscriptPlaceholder(transcript) }
                items(transcript.size, contentType = TranscriptBlockContentType(TranscriptBlockDefault, transcript)) { index -> TranscriptBlockItem(transcript).invoke(this, index) }
            }
        }
    }
}

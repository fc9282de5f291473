/*
 * Lays out the callback screen as one vertically scrolling column holding an input card, then the
 * flow, queue and outbox sections, in that order. State holders are injected at construction, and
 * reading their values here subscribes this composable, so it recomposes when the flow, queue or
 * pending list changes. Each section gets plain values plus method references on the view model,
 * so user actions go back to the view model and come back as new state.
 */
package me.torrilix.merchant.feature.callback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.torrilix.merchant.core.data.PendingVoicemailEntity

/** Scrollable scaffold content of the callback screen. */
internal class CallbackScreenBody(
    private val viewModel: CallbackViewModel,
    private val callIdInput: MutableState<String>,
    private val voicemailOnly: MutableState<Boolean>,
    private val flowState: State<CallbackFlowState>,
    private val queueState: State<QueueUiState>,
    private val pending: State<List<PendingVoicemailEntity>>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Scaffold insets are applied before verticalScroll, so they stay outside the scrolling
        // area, while the trailing 16dp padding sits inside it and scrolls with the content.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Card(modifier = Modifier.fillMaxWidth()) {
                // The card receives the MutableState holders themselves rather than their values,
                // so it can both read and update the call ID and voicemail-only flag.
                CallbackCardBody(
                    callIdInput = callIdInput,
                    voicemailOnly = voicemailOnly,
                    viewModel = viewModel,
                    flowState = flowState,
                )
            }
            // Only a snapshot of flowState is passed here, while the card above gets the holder
            // itself.
            FlowSection(
                state = flowState.value,
                onLeaveVoicemail = viewModel::onLeaveVoicemail,
                onCancelRinging = viewModel::onCancelRinging,
                onSecondAction = viewModel::onSecondAction,
                onEffect = viewModel::onUrlEffect,
            )
            QueueSection(
                state = queueState.value,
                onRetryQueue = viewModel::onRetryQueue,
                onDeleteQueued = viewModel::deleteQueued,
            )
            OutboxSection(
                pending = pending.value,
                onRetryVoicemail = viewModel::retryVoicemail,
                onDiscardVoicemail = viewModel::discardVoicemail,
            )
        }
    }
}

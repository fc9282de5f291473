package me.torrilix.merchant.feature.bridge

import androidx.compose.runtime.DisposableEffectScope
import kotlinx.coroutines.flow.update

class BridgeCallbacks(
    private val viewModel: BridgeViewModel,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * caseIndex 0 ties polling to composition, 1 sets activeState, and any other value sets
     * actionError.
     */
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> { // DisposableEffect
            with(value as DisposableEffectScope) {
                viewModel.startPolling()
                // Polling stops when the effect leaves composition.
                onDispose { viewModel.stopPolling() }
            }
        }
        1 -> { // activeState update
            viewModel.mutableUiState.update { it.copy(activeState = value as String?) }
            Unit
        }
        else -> { // actionError update
            viewModel.mutableUiState.update { it.copy(actionError = value as String?) }
            Unit
        }
    }
}

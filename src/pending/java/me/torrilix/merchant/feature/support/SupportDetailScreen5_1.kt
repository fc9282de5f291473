/*
 * Clears the reply draft when the action notice equals this exact text; a notice that differs even
 * in punctuation leaves the draft intact.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class SupportDetailScreen5_1(
    private val uiState: State<SupportUiState>,
    private val draft: MutableState<String>,
) : SuspendingAction {
    override suspend operator fun invoke() {
        val sent = "Respuesta enviada."
        if (uiState.value.actionNotice == sent) {
            draft.value = ""
        }
    }
}

/*
 * Labels the reply button from UI state and changes the text while a send is in progress.
 */
package me.torrilix.merchant.feature.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun RowScope.SupportReplyButtonLabel(
    state: State<SupportUiState>,
) {
    // Reading state.value here makes the label recompose whenever isSending changes.
    Text(if (state.value.isSending) "Enviando…" else "Enviar respuesta")

}

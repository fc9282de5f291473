/*
 * Draws a text button whose click handler is a StateResetLambda built over the shared
 * discard-dialog state.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class PageScreenCancelButtonContent(
    private val showDiscardDialogDelegate: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // remember keeps one handler across recompositions, so each recomposition does not create
        // a new onClick.
        TextButton(
            onClick = remember { StateResetLambda(showDiscardDialogDelegate, 6) },
            content = ComposableSingletonsPageScreenKt.lambda_5,
        )
    }
}

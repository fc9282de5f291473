/*
 * Draws a text button whose click handler is a CallbackActionHandler built from the view model,
 * onBack and the shared discard-dialog state.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import me.torrilix.merchant.feature.callback.CallbackActionHandler

internal class PageScreenConfirmButtonContent(
    private val vm: PageEditViewModel,
    private val onBack: () -> Unit,
    private val showDiscardDialogDelegate: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        TextButton(
            onClick = remember(vm, onBack) {
                CallbackActionHandler(vm, onBack, showDiscardDialogDelegate, 6)
            },
            content = ComposableSingletonsPageScreenKt.lambda_4,
        )
    }
}

/*
 * Draws the back icon button. When the view model is dirty, a click sets the shared discard-dialog
 * flag instead of calling onBack.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PageScreenBackButtonContent(
    private val vm: PageEditViewModel,
    private val onBack: () -> Unit,
    private val showDiscardDialogDelegate: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        IconButton(
            onClick = {
                if (vm.isDirty()) {
                    // Setting the flag to true is all this branch does, and onBack is not called
                    // on this path.
                    setShowDiscardDialog(showDiscardDialogDelegate, true)
                } else {
                    onBack.invoke()
                }
            },
            content = ComposableSingletonsPageScreenKt.lambda_1,
        )
    }
}

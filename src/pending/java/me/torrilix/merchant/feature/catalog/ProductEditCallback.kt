/*
 * Routes editor events to ProductEditViewModel by an integer action code fixed at construction.
 * Some codes pass the value to a setter and others schedule an autosave, and any unlisted code
 * shows the value as a save error. The untyped value is cast separately for each code.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.ui.focus.FocusState

/** Product editor callbacks, dispatched on [action]. */
internal class ProductEditCallback(
    private val viewModel: ProductEditViewModel,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // Autosave runs only when focus leaves the field, not when it arrives.
                val focusState = value as FocusState
                if (!focusState.isFocused) viewModel.scheduleAutosave()
            }
            1 -> viewModel.scheduleAutosave()
            2 -> viewModel.scheduleAutosave()
            3 -> viewModel.setImageUrl(value as String)
            4 -> viewModel.scheduleAutosave()
            5 -> viewModel.setBookingUrl(value as String)
            6 -> viewModel.scheduleAutosave()
            7 -> {
                val visible = value as Boolean
                // The switch shows visibility; the model stores the hidden flag.
                val newHidden = !visible
                // Skipping an unchanged flag avoids a redundant autosave; for example,
                // visible=true gives hidden=false, which saves only if the product was hidden.
                if (newHidden != viewModel.isHidden()) {
                    viewModel.setHidden(newHidden)
                    viewModel.scheduleAutosave()
                }
            }
            8 -> viewModel.setName(value as String)
            9 -> viewModel.scheduleAutosave()
            10 -> viewModel.setPrice(value as String)
            11 -> viewModel.setDescription(value as String)
            else -> viewModel.showSaveError(value as String)
        }
    }
}

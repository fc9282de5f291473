/*
 * Reacts to a Boolean change for one product. Mode 0 flips the product's key in the selection and
 * ignores the value. Other modes store hidden as the inverse of the value, so true means visible.
 */
package me.torrilix.merchant.feature.catalog

class ProductToggleAction(private val viewModel: PageEditViewModel, private val product: EditableProduct, private val mode: Int) : (Boolean) -> Unit {
    override fun invoke(v: Boolean) {
        when (mode) {
            0 -> { // toggles the product in the selection
                val k = product.key
                val sel = viewModel.selectedProductKeys
                // The selection is never mutated in place; it is replaced by a new collection
                // through setSelectedProductKeys.
                if (k in sel) viewModel.setSelectedProductKeys(sel - k)
                else viewModel.setSelectedProductKeys(sel + k)
            }
            else -> viewModel.setProductHidden(product.key, !v)
        }
    }
}

/*
 * A no-argument callback that empties the view model's product selection.
 */
package me.torrilix.merchant.feature.catalog

private class ClearSelectionAction(private val vm: PageEditViewModel) : () -> Unit {
    override fun invoke() { vm.setSelectedProductKeys(emptySet()) }
}

/*
 * A no-argument callback forwarding to the view model's selected-product deletion.
 */
package me.torrilix.merchant.feature.catalog

private class DeleteSelectedAction(private val vm: PageEditViewModel) : () -> Unit {
    override fun invoke() { vm.deleteSelectedProducts() }
}

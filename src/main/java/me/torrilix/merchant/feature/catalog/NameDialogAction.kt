/*
 * Mode 0 adds a collection with the typed name and any other mode adds a product; both then hide
 * the dialog.
 */
package me.torrilix.merchant.feature.catalog

import androidx.compose.runtime.MutableState

// Confirm lambdas for the add dialogs.
class NameDialogAction(private val viewModel: PageEditViewModel, private val dialogVisible: MutableState<Boolean>, private val mode: Int) : (String) -> Unit {
    override fun invoke(p: String) { when (mode) { 0 -> { viewModel.addCollection(p); dialogVisible.value = false }; else -> { viewModel.addProduct(p); dialogVisible.value = false } } }
}

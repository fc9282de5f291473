/*
 * Renders the CallProduct at a lazy-list index as a ProductRow, reading items only through that
 * index.
 */
package me.torrilix.merchant.feature.calls

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ProductBlockBItem(
    private val items: List<Any?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
    ) {
        // An element that is not a CallProduct throws ClassCastException here.
        val item = items[index] as CallProduct
        ProductRow(product = item)
    }
}

package me.torrilix.merchant.feature.catalog

import app.ui.mapping.SwitchMapper

/**
 * Maps a list index of the products without a collection to its item key.
 */
internal class UnassignedKeyLambda(private val key: SwitchMapper, private val items: List<EditableProduct>) : (Int) -> Any? {
    /**
     * An idx outside items throws IndexOutOfBoundsException. The key follows the product, not its
     * position.
     */
    override fun invoke(idx: Int): Any? {
        return key.invoke(items[idx])
    }
}

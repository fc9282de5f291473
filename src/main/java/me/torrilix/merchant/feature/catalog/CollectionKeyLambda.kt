package me.torrilix.merchant.feature.catalog

/**
 * Maps a list index of a collection's products to its item key.
 */
internal class CollectionKeyLambda(private val key: CollectionSelectionHandler, private val items: List<EditableProduct>) : (Int) -> Any? {
    /**
     * An idx outside items throws IndexOutOfBoundsException. The key follows the product, not its
     * position.
     */
    override fun invoke(idx: Int): Any? {
        return key.invoke(items[idx])
    }
}

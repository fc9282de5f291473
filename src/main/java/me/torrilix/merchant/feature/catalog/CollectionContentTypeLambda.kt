package me.torrilix.merchant.feature.catalog

/**
 * Maps a list index of a collection's products to its content type.
 */
internal class CollectionContentTypeLambda(private val contentType: CollectionNullContentType, private val items: List<EditableProduct>) : (Int) -> Any? {
    /**
     * An idx outside items throws IndexOutOfBoundsException before the type is looked up.
     */
    override fun invoke(idx: Int): Any? {
        return contentType.invoke(items[idx])
    }
}

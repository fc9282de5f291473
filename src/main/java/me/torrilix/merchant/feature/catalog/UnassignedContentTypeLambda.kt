package me.torrilix.merchant.feature.catalog

/**
 * Maps a list index of the products without a collection to its content type.
 */
internal class UnassignedContentTypeLambda(private val contentType: UnassignedNullContentType, private val items: List<EditableProduct>) : (Int) -> Any? {
    /**
     * An idx outside items throws IndexOutOfBoundsException before the type is looked up.
     */
    override fun invoke(idx: Int): Any? {
        return contentType.invoke(items[idx])
    }
}

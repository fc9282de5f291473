package me.torrilix.merchant.feature.learn

// Maps a lazy-list index to the content type of the item at that index.
internal class LearnItemsContentTypeWrapperB(
    private val contentType: (Any?) -> Any?,
    private val items: List<LearnArticleRef>,
) : (Int) -> Any? {
    /**
     * index must be below items.size, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

package me.torrilix.merchant.feature.customer

/** Content-type resolver for the call-log list. */
internal class CallItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Index must lie within items; contentType may return null for any element.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

package me.torrilix.merchant.feature.catalog

/**
 * Content type of the products of a collection; always null.
 */
internal object CollectionNullContentType : (Any?) -> Any? {
    /**
     * Every product gets the same null type, so all these rows can reuse each other.
     */
    override fun invoke(it: Any?): Any? {
        return null
    }
}

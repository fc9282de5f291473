package me.torrilix.merchant.feature.catalog

/**
 * Content type of the products without a collection; always null.
 */
internal object UnassignedNullContentType : (Any?) -> Any? {
    /**
     * Every product gets the same null type, so all these rows can reuse each other.
     */
    override fun invoke(it: Any?): Any? {
        return null
    }
}

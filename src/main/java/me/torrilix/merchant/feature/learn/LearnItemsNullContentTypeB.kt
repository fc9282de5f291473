package me.torrilix.merchant.feature.learn

// Lazy-list content type: every item shares the same (null) type.
internal object LearnItemsNullContentTypeB : (Any?) -> Any? {
    /**
     * Null for every article, so any article slot can be reused for another.
     */
    override fun invoke(item: Any?): Any? = null
}

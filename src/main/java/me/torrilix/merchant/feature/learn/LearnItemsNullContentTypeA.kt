package me.torrilix.merchant.feature.learn

// Lazy-list content type: every item shares the same (null) type.
internal object LearnItemsNullContentTypeA : (Any?) -> Any? {
    /**
     * One shared type lets Compose reuse any slot for any category.
     */
    override fun invoke(item: Any?): Any? = null
}

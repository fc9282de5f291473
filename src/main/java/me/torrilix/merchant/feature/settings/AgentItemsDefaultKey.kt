package me.torrilix.merchant.feature.settings

// Default content type for list items: none.
object AgentItemsDefaultKey : Function1<Any?, Any?> {
    /**
     * Returns null for every item, so all items share one type.
     */
    override fun invoke(item: Any?): Any? = null
}

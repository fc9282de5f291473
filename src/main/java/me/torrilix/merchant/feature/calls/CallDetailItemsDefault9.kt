package me.torrilix.merchant.feature.calls

/**
 * Returns null for every item, whatever its value.
 */
internal object CallDetailItemsDefault9 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

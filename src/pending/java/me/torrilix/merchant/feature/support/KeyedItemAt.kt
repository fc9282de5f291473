package me.torrilix.merchant.feature.support

import kotlin.jvm.internal.Lambda
import me.torrilix.merchant.feature.catalog.ModelMapper

/** Key of the ticket at a list index. */
class KeyedItemAt(
    private val key: ModelMapper,
    private val items: List<SupportTicket>,
) : Lambda<Any>(1), Function1<Int, Any> {

    /**
     * Index must lie within items, or the list access throws.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])

}

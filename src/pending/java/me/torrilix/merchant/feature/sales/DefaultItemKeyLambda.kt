package me.torrilix.merchant.feature.sales

import kotlin.jvm.internal.Lambda

import me.torrilix.merchant.feature.catalog.ModelMapper

// Lambda capturing the items list to map an index to the item's key.
class DefaultItemKeyLambda(
    keyMapper: ModelMapper<Any?>,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    private val key: Function1<Any?, Any?>
    init {
        key = keyMapper
    }

    override fun invoke(index: Any?): Any? {
        // The index must be a Number; any other value throws ClassCastException.
        val idx = (index as Number).toInt()
        // An index outside the captured items list throws IndexOutOfBoundsException.
        return key.invoke(items.get(idx))
    }
}

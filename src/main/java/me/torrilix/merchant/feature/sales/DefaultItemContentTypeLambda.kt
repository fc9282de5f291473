package me.torrilix.merchant.feature.sales

import kotlin.jvm.internal.Lambda

// Lambda capturing the items list to map an index to the item's contentType.
class DefaultItemContentTypeLambda(
    contentTypeFunction: DefaultItemContentType,
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    private val contentType: Function1<Any?, Any?>
    init {
        contentType = contentTypeFunction
    }

    override fun invoke(index: Any?): Any? {
        // The index must be a Number; any other value throws ClassCastException.
        val idx = (index as Number).toInt()
        // An index outside the captured items list throws IndexOutOfBoundsException.
        return contentType.invoke(items.get(idx))
    }
}

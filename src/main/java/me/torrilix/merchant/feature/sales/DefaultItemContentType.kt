package me.torrilix.merchant.feature.sales

import kotlin.jvm.internal.Lambda

// Singleton lambda with no captures used as contentType in the purchase list.
object DefaultItemContentType : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Every item gets the same null content type, so all rows count as one type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}

package me.torrilix.merchant.feature.support

import kotlin.jvm.internal.Lambda

/** Content type of the ticket at a list index. */
class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<SupportTicket>,
) : Lambda<Any?>(1), Function1<Int, Any?> {

    /**
     * Index must lie within items, or the list access throws.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])

}

/*
 * Maps a list index to a content type by applying contentType to the item at that index.
 */
package me.torrilix.merchant.feature.appointments

private class ItemContentLambda(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(this.items[index])
}

/*
 * Looks up the item at an index and returns whatever contentType yields for it.
 */
package me.torrilix.merchant.feature.appointments

private class ItemContentOfNullType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(this.items[index])
}

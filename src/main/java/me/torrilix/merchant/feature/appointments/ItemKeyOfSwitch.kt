/*
 * Turns a list index into an item key by passing the indexed item to key.
 */
package me.torrilix.merchant.feature.appointments

private class ItemKeyOfSwitch(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(this.items[index])
}

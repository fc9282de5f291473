/*
 * Maps an index to key(items[index]), and both lateinit fields must be assigned before invoke
 * runs.
 */
package me.torrilix.merchant.feature.appointments

private class ItemKeyLambda : Function1<Int, Any?> {
    lateinit var items: List<Any?>
    lateinit var key: Function1<Any?, Any?>

    override fun invoke(index: Int): Any? {
        return this.key.invoke(this.items[index])
    }
}

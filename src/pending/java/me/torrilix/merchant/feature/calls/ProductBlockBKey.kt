/*
 * Turns an index into a lazy-list key by passing items[index] to the SwitchMapper held in key.
 */
package me.torrilix.merchant.feature.calls

import app.ui.mapping.SwitchMapper

internal class ProductBlockBKey(
    private val key: SwitchMapper,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}

/*
 * Turns a list position into a key by passing the message at that position to the given mapper.
 */
package me.torrilix.merchant.feature.support

import me.torrilix.merchant.feature.catalog.ModelMapper

private class SupportItemKeyAdapter(
    private val key: ModelMapper,
    private val items: List<SupportMessage>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}

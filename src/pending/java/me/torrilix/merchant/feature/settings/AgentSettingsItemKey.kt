/*
 * Gives the list key for an index by passing the item there to the key mapper.
 */
package me.torrilix.merchant.feature.settings

import kotlin.jvm.internal.Lambda
import me.torrilix.merchant.feature.catalog.ModelMapper

class AgentSettingsItemKey(
    private val key: ModelMapper,
    private val items: List<*>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}

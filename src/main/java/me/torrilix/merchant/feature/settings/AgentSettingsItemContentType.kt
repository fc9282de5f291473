/*
 * Maps a list index to a content type by applying contentType to that item.
 */
package me.torrilix.merchant.feature.settings

import kotlin.jvm.internal.Lambda

class AgentSettingsItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

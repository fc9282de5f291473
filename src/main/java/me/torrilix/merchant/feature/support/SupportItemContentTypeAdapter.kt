/*
 * Maps a list position to the content type of the message at that position.
 */
package me.torrilix.merchant.feature.support

internal class SupportItemContentTypeAdapter(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<SupportMessage>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // An index outside items throws.
        return contentType(items[p1])
    }
}

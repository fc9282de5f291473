/*
 * Maps a list index to that page's content type through NullContentTypeFunction, so each index
 * yields null.
 */
package me.torrilix.merchant.feature.analytics

internal class ItemContentTypeFunction(
    private val itemPageContentType: NullContentTypeFunction,
    private val items: List<AnalyticsTopPageDto>,
) : (Int) -> Any? {
    override fun invoke(i: Int) = itemPageContentType(
        items[i],
    )
}

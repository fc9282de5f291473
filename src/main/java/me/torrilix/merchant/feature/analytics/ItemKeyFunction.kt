/*
 * Maps a list index to a key by applying keyFn to the page at that index.
 */
package me.torrilix.merchant.feature.analytics

internal class ItemKeyFunction(
    private val keyFn: (AnalyticsTopPageDto) -> Any?,
    private val items: List<AnalyticsTopPageDto>,
) : (Int) -> Any? {
    override fun invoke(i: Int) = keyFn(
        items[i],
    )
}

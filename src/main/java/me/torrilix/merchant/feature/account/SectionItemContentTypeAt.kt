/*
 * Maps a list index to its section's content type; the index must be in range.
 */
package me.torrilix.merchant.feature.account

class SectionItemContentTypeAt(
    private val contentType: (AccountSection) -> Any?,
    private val items: List<AccountSection>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}

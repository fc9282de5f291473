/*
 * Maps a list index to the key of the section at that position.
 */
package me.torrilix.merchant.feature.account

class SectionItemKeyAt(
    private val key: (AccountSection) -> String,
    private val items: List<AccountSection>,
) : Function1<Int, String?> {
    override fun invoke(index: Int): String? =
        key(items[index])
}

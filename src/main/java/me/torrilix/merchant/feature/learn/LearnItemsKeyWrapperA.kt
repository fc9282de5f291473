package me.torrilix.merchant.feature.learn

import me.torrilix.merchant.feature.catalog.KeySelector

// Maps a lazy-list index to the key of the item at that index.
internal class LearnItemsKeyWrapperA(
    private val key: KeySelector<LearnCategory>,
    private val items: List<LearnCategory>,
) : (Int) -> Any {
    /**
     * KeySelector must give each category a distinct key, or the lazy list throws.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}

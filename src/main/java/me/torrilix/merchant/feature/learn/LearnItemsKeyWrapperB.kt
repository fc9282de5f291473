package me.torrilix.merchant.feature.learn

import me.torrilix.merchant.feature.catalog.KeySelector

// Maps a lazy-list index to the key of the item at that index.
internal class LearnItemsKeyWrapperB(
    private val key: KeySelector<LearnArticleRef>,
    private val items: List<LearnArticleRef>,
) : (Int) -> Any {
    /**
     * KeySelector must give each article a distinct key, or the lazy list throws.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}

package me.torrilix.merchant.feature.catalog

/**
 * slug and productCount may be null; id and title are always required.
 */
data class PageOption(val id: String, val title: String, val slug: String?, val productCount: Int?)

/** Picks the lazy-list key of an item. */
fun interface KeySelector<T> {
    fun invoke(item: T): Any
}

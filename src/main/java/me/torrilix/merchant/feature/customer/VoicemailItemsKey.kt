package me.torrilix.merchant.feature.customer

/** Item-key resolver for the voicemail list. */
internal class VoicemailItemsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Index must lie within items; key must map every element to a non-null value.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

/*
 * Holds one product's typed editing fields alongside the raw product map that its hidden state is
 * read from.
 */
package me.torrilix.merchant.feature.catalog

data class EditableProduct(
    val key: String,
    val id: String?,
    val name: String,
    val price: String?,
    val description: String?,
    val collectionIds: Set<String>,
    val raw: Map<String, Any?>,
) {
    /** Hidden flag read from the raw product map. */
    val isHidden: Boolean get() = isTruthy(raw["hidden"])
    /**
     * Archived is the same raw hidden flag.
     */
    val archived: Boolean get() = isHidden
    val priceLabel: String? get() = price
}

package me.torrilix.merchant.feature.catalog

/** Main image URL of a row: map["image"] if it is a non-blank string, else null. */
@JvmName("extractImageUrlOf")
internal fun Map<*, *>.extractImageUrl(): String? = extractImageUrl(this)

internal fun extractImageUrl(raw: Map<*, *>): String? {
    val value = raw["image"]
    val str = value as? String
    return if (str != null && str.isNotBlank()) str else null
}

/** Index of the product whose id matches selectedProductId, else the in-range index given as "idx:N", else -1. */
internal fun indexOfProduct(selectedProductId: String, products: List<*>): Int {
    // An id match wins over the "idx:N" form, so a product whose id is literally "idx:2" is found
    // by id.
    val byId = products.indexOfFirst {
        (it as? Map<*, *>)?.get("id")?.toString() == selectedProductId
    }
    if (byId >= 0) return byId
    val idx = if (selectedProductId.startsWith("idx:")) {
        selectedProductId.removePrefix("idx:").toIntOrNull()
    } else {
        null
    }
    // Out-of-range or negative indexes give -1. For example, "idx:3" with 3 products, or "idx:-1".
    if (idx != null && idx >= 0 && idx < products.size) return idx
    return -1
}

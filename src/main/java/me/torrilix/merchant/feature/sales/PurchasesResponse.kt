package me.torrilix.merchant.feature.sales

/**
 * All fields default, so an absent list reads as null, not empty.
 */
data class PurchasesResponse(
    val ok: Boolean = false,
    val purchases: List<Map<String, Any?>>? = null,
    val error: String? = null,
)

package me.torrilix.merchant.feature.sales

/**
 * All fields default, so absent values read as false or null.
 */
data class PurchaseSecretResponse(
    val ok: Boolean = false,
    val configured: Boolean = false,
    val error: String? = null,
)

package me.torrilix.merchant.feature.customer

/** A product the customer viewed. */
data class CustomerProductRow(
    val id: String,
    val name: String?,
    val price: String?,
    val photoUrl: String?,
    val url: String?,
    val viewedAt: String?,
)

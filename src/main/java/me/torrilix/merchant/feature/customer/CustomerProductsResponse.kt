/*
 * Response body with a success flag, raw product maps and an optional error.
 */
package me.torrilix.merchant.feature.customer

data class CustomerProductsResponse(val ok: Boolean, val products: List<Map<String, Any?>>?, val error: String?)

/*
 * Response with an ok flag and transaction rows as loose maps.
 */
package me.torrilix.merchant.core.network

data class TransactionsResponse(
  val ok: Boolean = false,
  val transactions: List<Map<String, Any?>>? = null,
)

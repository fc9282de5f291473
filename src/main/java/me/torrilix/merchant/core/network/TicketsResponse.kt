/*
 * Response with an ok flag and ticket rows as loose maps.
 */
package me.torrilix.merchant.core.network

data class TicketsResponse(
  val ok: Boolean = false,
  val tickets: List<Map<String, Any?>>? = null,
)

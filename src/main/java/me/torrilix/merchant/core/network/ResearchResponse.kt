package me.torrilix.merchant.core.network

/**
 * Defaults are ok false and counts zero, and every other field is null.
 */
data class ResearchResponse(
  val ok: Boolean = false,
  val products_found: Int = 0,
  val products_kept: Int = 0,
  val style: Map<String, Any?>? = null,
  val notes: String? = null,
  val error: String? = null,
  val message: String? = null,
)

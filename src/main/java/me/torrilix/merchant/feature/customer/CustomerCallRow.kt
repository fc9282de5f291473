/*
 * One call record for the customer screen; only id is non-null.
 */
package me.torrilix.merchant.feature.customer

data class CustomerCallRow(
    val id: String,
    val businessName: String?,
    val startedAt: String?,
    val summary: String?,
    val outcome: String?,
    val durationMs: Long?,
)

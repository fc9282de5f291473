/*
 * Carries a backfill result: an ok flag, four counts and optional error text.
 */
package me.torrilix.merchant.feature.appointments

data class BackfillResponse(
    val ok: Boolean,
    val scanned: Int,
    val created: Int,
    val skipped: Int,
    val errors: Int,
    val error: String?,
)

/*
 * Wraps one call's detail; call is nullable, so readers must handle its absence.
 */
package me.torrilix.merchant.core.network

data class CallDetailResponse(
    val ok: Boolean,
    val call: CallDto?
)

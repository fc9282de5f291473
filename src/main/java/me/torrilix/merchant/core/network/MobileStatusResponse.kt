/*
 * Holds a status reply: a success flag and an optional code.
 */
package me.torrilix.merchant.core.network

data class MobileStatusResponse(
    val ok: Boolean,
    val code: String?
)

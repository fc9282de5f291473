/*
 * Result of a provider probe: outcome, numeric status, detail text and verification time.
 */
package me.torrilix.merchant.feature.account

data class InfraProbeDto(
    val ok: Boolean = false,
    val status: Int = 0,
    val detail: String? = null,
    val verified_at: String? = null,
)

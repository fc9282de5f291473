/*
 * Reply to an infra key action: outcome, error, probe result, key state and connection flag.
 */
package me.torrilix.merchant.feature.account

data class InfraKeyActionResponse(
    val ok: Boolean = false,
    val error: String? = null,
    val probe: InfraProbeDto? = null,
    val key: InfraKeyStateDto? = null,
    val provider: String? = null,
    val connected: Boolean? = null,
)

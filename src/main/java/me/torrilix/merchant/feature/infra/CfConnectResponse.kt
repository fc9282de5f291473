/*
 * Connect reply: ok flag plus optional probe, connection, key state and error.
 */
package me.torrilix.merchant.feature.infra

data class CfConnectResponse(
    val ok: Boolean,
    val probe: CfProbe? = null,
    val connection: CfStatusResponse? = null,
    val key: InfraKeyState? = null,
    val error: String? = null,
)

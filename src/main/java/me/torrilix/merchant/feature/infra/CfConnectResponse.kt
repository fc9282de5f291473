/*
 * Connect reply: ok flag plus optional probe, connection, key state and error.
 */
package me.torrilix.merchant.feature.infra

data class CfConnectResponse(
    @com.google.gson.annotations.SerializedName("ok") val isOk: Boolean,
    val probe: CfProbe? = null,
    val connection: CfStatusResponse? = null,
    val key: InfraKeyState? = null,
    val error: String? = null,
)

/*
 * Gson-mapped reply when opening a bridge session, carrying the offer SDP and ICE servers under
 * snake_case keys.
 */
package me.torrilix.merchant.feature.bridge

import com.google.gson.annotations.SerializedName

data class BridgeSessionResponse(
    val ok: Boolean = false,
    @SerializedName("session_id") private val sessionId: String? = null,
    private val state: String? = null,
    private val leg: String? = null,
    @SerializedName("offer_sdp") val offerSdp: String? = null,
    @SerializedName("ice_servers") val iceServers: List<IceServerDto>? = null,
    val error: String? = null,
)

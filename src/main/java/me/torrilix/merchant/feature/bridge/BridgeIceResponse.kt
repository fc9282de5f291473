/*
 * Gson-mapped reply from the ICE candidate endpoint; lastId reads from "last_id" and stays 0 when
 * the key is absent.
 */
package me.torrilix.merchant.feature.bridge

import com.google.gson.annotations.SerializedName

data class BridgeIceResponse(
    val ok: Boolean = false,
    private val candidates: List<String>? = null,
    val entries: List<BridgeIceEntry>? = null,
    @SerializedName("last_id") val lastId: Long = 0,
    private val error: String? = null,
)

/*
 * Reads loosely typed bridge settings maps and converts ICE candidates to and from JSON. The
 * candidate helpers share one Gson instance and use the keys candidate, sdpMid and sdpMLineIndex
 * in both directions.
 */
package me.torrilix.merchant.feature.bridge

import com.google.gson.Gson

private val iceGson: Gson = Gson()

/**
 * A Gson-parsed 1.0 counts as true because the Number is truncated to Int. The strings "1" and
 * "TRUE" also count, and a missing key or null map gives false.
 */
fun readFlag(key: String, map: Map<String, Any?>?): Boolean =
    when (val v = map?.get(key)) {
        is Boolean -> v
        is Number -> v.toInt() == 1
        is String -> v == "1" || v.equals("true", ignoreCase = true)
        else -> false
    }

fun getOwnerPhone(map: Map<String, Any?>?): String =
    (map?.get("owner_bridge_phone") as? String)?.trim().orEmpty()

/**
 * linkedMapOf keeps the keys in this order in the JSON.
 */
fun toCandidateJson(sdpMLineIndex: Int, sdp: String, sdpMid: String?): String =
    iceGson.toJson(
        linkedMapOf(
            "candidate" to sdp,
            "sdpMid" to sdpMid,
            "sdpMLineIndex" to sdpMLineIndex,
        )
    )

/** Accepts either a JSON ICE candidate object or a raw "candidate:" line. */
fun parseRemoteCandidate(raw: String?): RemoteIceCandidate? {
    val value = raw?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    if (value.startsWith("{")) {
        val map = runCatching {
            @Suppress("UNCHECKED_CAST")
            iceGson.fromJson(value, Map::class.java) as Map<String, Any?>
        }.getOrNull() ?: return null
        val candidate = (map["candidate"] as? String)?.takeIf { it.isNotEmpty() } ?: return null
        val sdpMid = map["sdpMid"] as? String
        // Gson reads JSON numbers as Double, so the value is cast to Number; a missing index
        // becomes 0.
        val sdpMLineIndex = (map["sdpMLineIndex"] as? Number)?.toInt() ?: 0
        return RemoteIceCandidate(sdpMLineIndex = sdpMLineIndex, sdp = candidate, sdpMid = sdpMid)
    }
    if (value.startsWith("candidate:")) {
        // A bare candidate line has no mid or index, so index 0 is assumed.
        return RemoteIceCandidate(sdpMLineIndex = 0, sdp = value, sdpMid = null)
    }
    return null
}

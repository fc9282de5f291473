/*
 * Carries a nullable list of calls and the JSON next_cursor value mapped into nextCursor.
 */
package me.torrilix.merchant.core.network

import com.google.gson.annotations.SerializedName

data class CallsResponse(
    val ok: Boolean,
    val calls: List<CallDto>?,
    @SerializedName("next_cursor") val nextCursor: String?
)

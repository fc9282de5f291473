package me.torrilix.merchant.core.network

/**
 * A null next_cursor leaves paging decisions to the caller; nothing here marks the end.
 */
data class CallsResponse(
    val ok: Boolean,
    val calls: List<CallDto>?,
    val next_cursor: String?
)

package me.torrilix.merchant.core.network

/**
 * timeout_seconds is in seconds and nullable, so callers need their own fallback.
 */
data class CallbackInitResponse(
    val ok: Boolean,
    val session_id: String?,
    val communication_id: String?,
    val customer_online: Boolean?,
    val status: String?,
    val timeout_seconds: Int?
)

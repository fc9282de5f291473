package me.torrilix.merchant.feature.appointments

/**
 * The portal replies `{ ok, items: [...] }`, one map per outbox row.
 */
internal data class SmsOutboxResponse(
    val ok: Boolean,
    val items: List<Map<String, Any?>>? = null,
    val error: String? = null,
)

package me.torrilix.merchant.feature.activity

/**
 * One entry of the activity feed. `rawData` keeps the event's original
 * data map for filtering and for details not covered by the other fields.
 */
data class ActivityEvent(
    val id: String,
    val eventType: String,
    val channel: String?,
    val kind: String?,
    val pageId: String?,
    val pageTitle: String?,
    val ts: Long,
    val title: String,
    val body: String?,
    val callId: String?,
    val rawData: Map<String, Any?>,
)

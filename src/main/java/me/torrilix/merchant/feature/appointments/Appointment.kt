/*
 * Holds one appointment whose fields are all nullable except id and raw, with two derived display
 * values.
 */
package me.torrilix.merchant.feature.appointments

data class Appointment(
    val id: String,
    val pageId: String?,
    val pageSlug: String?,
    val pageBusiness: String?,
    val customerName: String?,
    val customerPhone: String?,
    val customerEmail: String?,
    val service: String?,
    val startAt: String?,
    val endAt: String?,
    val status: String?,
    val syncStatus: String?,
    val syncAttempts: Int?,
    val source: String?,
    val eventId: String?,
    val eventLink: String?,
    val notes: String?,
    val callId: String?,
    val createdAt: String?,
    val lifecycleState: String?,
    val lifecycleAt: String?,
    val remindCount: Int?,
    val lastSyncError: String?,
    val raw: Map<String, Any?>,
) {
    /**
     * Null, empty or whitespace-only names fall back to NO_NAME_FALLBACK; any other name comes
     * back trimmed.
     */
    val customerDisplayName: String
        get() = customerName?.trim()?.takeIf { it.isNotEmpty() } ?: NO_NAME_FALLBACK

    /**
     * Prefers pageBusiness and falls back to pageSlug; null only when both are null.
     */
    val businessName: String?
        get() = pageBusiness ?: pageSlug
}

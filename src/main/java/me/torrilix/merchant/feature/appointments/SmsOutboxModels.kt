/*
 * Converts one loosely typed map from the portal's outbox reply into an SmsOutboxItem, trimming
 * every string field and treating blank or non-string values as absent.
 */
package me.torrilix.merchant.feature.appointments

// ─── Envelope parsing ──────────────

private fun Map<String, Any?>.readString(key: String): String? =
    (this[key] as? String)?.trim()?.takeIf { it.isNotEmpty() }

internal fun Map<String, Any?>.parseOutboxItem(): SmsOutboxItem? {
    // Only the id is required: a missing, blank or non-string id (such as "  " or a number)
    // rejects the whole row with null.
    val id = (this["id"] as? String)?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    return SmsOutboxItem(
        id = id,
        pageId = readString("page_id"),
        appointmentId = readString("appointment_id"),
        phone = readString("phone"),
        body = readString("body"),
        lang = readString("lang"),
        kind = readString("kind"),
        status = readString("status"),
        createdAt = readString("created_at"),
        pageSlug = readString("page_slug"),
        pageBusiness = readString("page_business"),
    )
}

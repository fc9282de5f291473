/*
 * Turns loosely typed maps from the customer portal into typed appointments and call, voicemail
 * and product rows. The lookup helpers take a list of alternative keys, try them in order and
 * return the first usable value, so each builder tolerates differing field names for the same
 * data. Every builder returns null when no non-blank id is found, which lets callers drop such
 * rows with a null filter. The appointment status check is kept apart from the builders and works
 * on the status string already extracted.
 */
package me.torrilix.merchant.feature.customer

internal fun CustomerAppointment.isCancelledOrRejected(): Boolean {
    // Trimming and lowercasing let " Rejected " or "CANCELLED" match; both spellings of cancelled
    // count, and a null status is neither.
    val normalized = status?.trim()?.lowercase()
    return normalized == "rejected" || normalized == "canceled" || normalized == "cancelled"
}

internal fun Map<String, Any?>.firstLongValue(vararg keys: String): Long? {
    // Numbers are truncated toward zero, and a string such as "12.7" fails toLongOrNull, parses as
    // a double and becomes 12; a missing or unparseable value skips to the next key instead of
    // failing.
    return keys.firstNotNullOfOrNull { key ->
        when (val raw = this[key]) {
            is Number -> raw.toLong()
            is String -> raw.trim().toLongOrNull() ?: raw.trim().toDoubleOrNull()?.toLong()
            else -> null
        }
    }
}

internal fun Map<String, Any?>.firstStringValue(vararg keys: String): String? {
    // Any value is turned into a string, so a number 42 gives "42"; blank text counts as missing
    // and the next key is tried.
    return keys.firstNotNullOfOrNull { key ->
        this[key]?.toString()?.trim()?.ifEmpty { null }
    }
}

/** Builds a [CustomerAppointment] from this raw map, or null when it has no id. */
internal fun Map<String, Any?>.fromMap(): CustomerAppointment? {
    val id = firstStringValue("id") ?: return null
    return CustomerAppointment(
            id = id,
            manageToken = firstStringValue("manage_token", "manageToken"),
            status = firstStringValue("status", "booking_status"),
            lifecycleState = firstStringValue("lifecycle_state"),
            startAt = firstStringValue("start_at", "start", "start_time"),
            endAt = firstStringValue("end_at", "end", "end_time"),
            notes = firstStringValue("notes", "note"),
            customerName = firstStringValue("customer_name", "name"),
            service = firstStringValue("service", "service_name", "service_title", "title"),
            pageSlug = firstStringValue("page_slug", "slug"),
            pageBusiness = firstStringValue("page_business", "business_name", "page_title"),
            pendingChanges = (this["pending_changes"] as? Map<*, *>)?.entries
                ?.associate { it.key.toString() to it.value },
            raw = this,
        )
    }

    /** A call row of the customer portal, or null when it has no id. */
    internal fun toCustomerCall(row: Map<String, Any?>): CustomerCallRow? {
        val id = row.firstStringValue("id") ?: return null
        // Duration prefers duration_ms and only falls back to duration_seconds, scaled so that 45
        // seconds becomes 45000 ms.
        return CustomerCallRow(
        id = id,
        businessName = row.firstStringValue("business_name", "page_business"),
        startedAt = row.firstStringValue("started_at", "created_at"),
        summary = row.firstStringValue("summary"),
        outcome = row.firstStringValue("outcome"),
        durationMs = row.firstLongValue("duration_ms") ?: row.firstLongValue("duration_seconds")?.times(1000),
    )
}

/** A voicemail row of the customer portal, or null when it has no id. */
internal fun toCustomerVoicemail(row: Map<String, Any?>): CustomerVoicemailRow? {
    val id = row.firstStringValue("id") ?: return null
    // The read flag is true only for a boolean true value, so a string "true" or the number 1
    // leaves the row unread.
    return CustomerVoicemailRow(
        id = id,
        transcript = row.firstStringValue("transcript"),
        createdAt = row.firstStringValue("created_at"),
        durationSeconds = row.firstLongValue("duration_seconds")?.toInt(),
        businessName = row.firstStringValue("business_name", "page_business"),
        read = row["read"] == true,
    )
}

/** A product the customer looked at, or null when it has no id. */
internal fun toCustomerProductHistoryItem(row: Map<String, Any?>): CustomerProductRow? {
    val id = row.firstStringValue("id") ?: return null
    return CustomerProductRow(
        id = id,
        name = row.firstStringValue("name"),
        price = row.firstStringValue("price"),
        photoUrl = row.firstStringValue("photo_url"),
        url = row.firstStringValue("url"),
        viewedAt = row.firstStringValue("viewed_at"),
    )
}

package me.torrilix.merchant.feature.customer

/**
 * Trims and lowercases before comparing, so both spellings "canceled" and "cancelled" match. A
 * null status counts as not cancelled.
 */
internal fun CustomerAppointment.isCancelledOrRejected(): Boolean {
    val normalized = status?.trim()?.lowercase()
    return normalized == "rejected" || normalized == "canceled" || normalized == "cancelled"
}

/**
 * Keys are tried in order and unparseable values are skipped. A string like "12.7" falls back to
 * double parsing and truncates to 12.
 */
internal fun Map<String, Any?>.firstLongValue(vararg keys: String): Long? {
    return keys.firstNotNullOfOrNull { key ->
        when (val raw = this[key]) {
            is Number -> raw.toLong()
            is String -> raw.trim().toLongOrNull() ?: raw.trim().toDoubleOrNull()?.toLong()
            else -> null
        }
    }
}

/**
 * A blank value counts as missing, so the next key is tried.
 */
internal fun Map<String, Any?>.firstStringValue(vararg keys: String): String? {
    return keys.firstNotNullOfOrNull { key ->
        this[key]?.toString()?.trim()?.ifEmpty { null }
    }
}

/** Builds a [CustomerAppointment] from this raw map, or null when it has no id. */
internal fun Map<String, Any?>.fromMap(): CustomerAppointment? {
    val id = firstStringValue("id") ?: return null
    // Each field takes the first non-blank value among its alternate keys, in the order listed.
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

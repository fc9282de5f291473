package me.torrilix.merchant.feature.appointments

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

const val MAX_SYNC_ATTEMPTS = 10

/** Shown when an appointment has no customer name. */
const val NO_NAME_FALLBACK = "Sin nombre"

/**
 * Locale.US keeps month names and AM/PM in English whatever the device locale is.
 */
private val dateTimeFormat: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a", Locale.US)

private val dateFormat: DateTimeFormatter =
    DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)

private val timeFormat: DateTimeFormatter =
    DateTimeFormatter.ofPattern("h:mm a", Locale.US)

// Date-time helpers

/** `MMM d, yyyy h:mm a` in [zone]; the raw value when it does not parse. */
fun formatDateTime(rawValue: String?, zone: ZoneId): String {
    // An empty result is the signal formatTimeRange uses to return nothing.
    if (rawValue.isNullOrBlank()) return ""
    // Unparseable input is shown as the raw backend text rather than being dropped.
    val moment = parseInstant(rawValue, zone) ?: return rawValue
    return dateTimeFormat.format(moment.atZone(zone))
}

/** [formatDateTime] in the device's default zone. */
fun formatDateTimeSystemZone(rawValue: String?): String =
    formatDateTime(rawValue, ZoneId.systemDefault())

/**
 * `"MMM d, yyyy h:mm a"` for the start of [startAt], plus `" – h:mm a"` for
 * the end time in the same zone when [endAt] parses and differs from the
 * start instant.
 */
fun formatTimeRange(startAt: String?, endAt: String?): String {
    val zone = ZoneId.systemDefault()
    val start = formatDateTime(startAt, zone)
    if (start.isEmpty()) return ""

    val endPart = when {
        endAt.isNullOrBlank() -> ""
        else -> {
            // This return leaves formatTimeRange, not just the when, so an unparseable end gives
            // the start alone.
            val endMoment = parseInstant(endAt, zone) ?: return start
            timeFormat.format(endMoment.atZone(zone))
        }
    }
    if (endPart.isNotEmpty()) {
        // Both values are parsed again because formatDateTime returns only text. If the start did
        // not parse, the start text is raw and the end part is dropped.
        val endInstant = parseInstant(endAt, zone)
        val startInstant = parseInstant(startAt, zone)
        // Only show the end portion when it's a distinct instant than the start.
        if (endInstant != null && startInstant != null && endInstant != startInstant) {
            // The end shows only its time even when it falls on another day. For example, 10:00 to
            // 10:30 gives "... 10:00 AM – 10:30 AM".
            return "$start \u2013 $endPart"
        }
    }
    return start
}

// Status/sync helpers

/** Display label for a status, matched trimmed and lowercased; unknown values pass through raw. */
fun getAppointmentStatusLabel(status: String?): String? {
    // Unknown keys return the original untrimmed status, not the normalised key.
    val key = status?.trim()?.lowercase() ?: return null
    if (key.isEmpty()) return null
    return when (key) {
        "booked" -> "Reservada"
        "confirmed" -> "\u2713 Confirmada"
        "confirm_pending" -> "Esperando confirmaci\u00f3n"
        "completed" -> "\u2713 Asisti\u00f3"
        "no_show" -> "\u2715 No asisti\u00f3"
        "reminded" -> "Recordatorio enviado"
        "unconfirmed" -> "\u26a0 Sin confirmar"
        "cancelled" -> "Cancelada"
        "rescheduled" -> "Reprogramada"
        "outcome_unknown" -> "Resultado desconocido"
        else -> status
    }
}

/** Display label for a sync status; a dash when missing, unknown values pass through raw. */
fun getSyncStatusLabel(status: String?): String {
    val key = status?.trim()?.lowercase() ?: return "\u2014"
    if (key.isEmpty()) return "\u2014"
    return when (key) {
        "synced" -> "Synced to Google"
        "failed" -> "Sync failed"
        "pending" -> "Sync pending"
        else -> status
    }
}

/** Display label for a source, matched trimmed and lowercased; unknown values pass through raw. */
fun getSourceLabel(source: String?): String? {
    val key = source?.trim()?.lowercase() ?: return null
    if (key.isEmpty()) return null
    return when (key) {
        "call", "voice", "phone" -> "Call"
        "google_import", "gcal", "google", "google_calendar", "google-calendar" -> "Google import"
        "page", "web", "website" -> "Web"
        else -> source
    }
}

/** Lowercase compare against pending/failed. */
fun isPendingOrFailed(syncStatus: String?): Boolean {
    // Null or unknown values give false.
    val key = syncStatus?.trim()?.lowercase()
    return key == "pending" || key == "failed"
}

// Parsing helpers

/** First non-blank trimmed value for any of [keys]. */
fun getFirstString(map: Map<String, Any?>, vararg keys: String): String? {
    for (key in keys) {
        // Keys are tried in the order given, so earlier keys take priority. Null values are
        // skipped, and other values are turned into text with toString.
        val value = map[key] ?: continue
        val text = value.toString().trim()
        if (text.isNotEmpty()) return text
    }
    return null
}

/** First value that parses as an Int, for any of [keys]. */
fun getFirstInteger(map: Map<String, Any?>, vararg keys: String): Int? {
    for (key in keys) {
        val value = map[key] ?: continue
        // Fractions are truncated, so 3.9 gives 3. A string such as "3.0" fails toIntOrNull and
        // the next key is tried.
        if (value is Number) return value.toInt()
        if (value is String) value.trim().toIntOrNull()?.let { return it }
    }
    return null
}

/**
 * Map one raw backend appointment payload into an [Appointment], or null when
 * no `id` can be resolved.
 */
fun fromMap(map: Map<String, Any?>): Appointment? {
    // Without an id the whole record is discarded. A numeric id becomes its text form.
    val id = getFirstString(map, "id") ?: return null
    return Appointment(
        id = id,
        pageId = getFirstString(map, "page_id"),
        pageSlug = getFirstString(map, "page_slug", "slug"),
        pageBusiness = getFirstString(map, "page_business", "business_name", "page_title"),
        customerName = getFirstString(map, "customer_name", "name"),
        customerPhone = getFirstString(map, "customer_phone", "phone"),
        customerEmail = getFirstString(map, "customer_email", "email"),
        service = getFirstString(map, "service", "service_name", "service_title", "title"),
        startAt = getFirstString(map, "start_at", "start", "start_time"),
        endAt = getFirstString(map, "end_at", "end", "end_time"),
        status = getFirstString(map, "status", "booking_status"),
        syncStatus = getFirstString(map, "sync_status"),
        syncAttempts = getFirstInteger(map, "sync_attempts"),
        source = getFirstString(map, "source"),
        eventId = getFirstString(map, "event_id"),
        eventLink = getFirstString(map, "event_link", "html_link"),
        notes = getFirstString(map, "notes", "note"),
        callId = getFirstString(map, "call_id"),
        createdAt = getFirstString(map, "created_at"),
        lifecycleState = getFirstString(map, "lifecycle_state"),
        lifecycleAt = getFirstString(map, "lifecycle_at"),
        remindCount = getFirstInteger(map, "remind_count"),
        lastSyncError = getFirstString(map, "last_sync_error"),
        raw = map,
    )
}

/**
 * Instant parser backing [formatDateTime] and the start/end comparison in
 * [formatTimeRange].
 *
 * Parses, in order: an ISO instant via [Instant.parse], then an
 * offset-bearing date-time via [OffsetDateTime], then a zone-less
 * `"yyyy-MM-dd HH:mm:ss"` (or ISO `T`) date-time resolved in [zone], then a
 * bare `"yyyy-MM-dd"` date resolved to the start of the day in [zone]. Returns
 * null when nothing parses.
 */
internal fun parseInstant(value: String?, zone: ZoneId): Instant? {
    if (value.isNullOrBlank()) return null
    val trimmed = value.trim()

    // A return inside let exits parseInstant itself, because run and let are inline.
    run {
        runCatching { Instant.parse(trimmed) }.getOrNull()?.let { return it }
    }

    run {
        runCatching { OffsetDateTime.parse(trimmed).toInstant() }.getOrNull()?.let { return it }
    }

    run {
        // Replacing the space with T lets "yyyy-MM-dd HH:mm:ss" match the ISO local format.
        val normalized = trimmed.replace(' ', 'T')
        runCatching { LocalDateTime.parse(normalized).atZone(zone).toInstant() }
            .getOrNull()
            ?.let { return it }
    }

    run {
        return runCatching {
            // take(10) keeps only the date prefix, so a value whose time part could not be parsed
            // still resolves to midnight of its day.
            LocalDate.parse(trimmed.take(10)).atStartOfDay(zone).toInstant()
        }.getOrNull()
    }
}

/*
 * Defines the activity feed's filter options and the helpers that test events against them and
 * format their durations, labels and data fields. matchesFilter checks an event's type, kind and
 * data map against one filter. The data helpers read values from the loose map kept in each event.
 */
package me.torrilix.merchant.feature.activity

/** The feed's filters; [apiValue] is the event kind the backend filters on (none for all). */
enum class ActivityFilter(val apiValue: String?) {
    ALL(null), CALLS("call"), CALLBACKS("callback"), VOICEMAILS("voicemail"), APPOINTMENTS("appointment"), EXPORTS("export"), VIEWS("view")
}

private val CALLBACK_EVENT_TYPES = setOf(
    "callback_requested",
    "callback_initiated",
    "callback_accepted",
    "callback_rejected",
    "callback_completed",
)
private val EXPORT_EVENT_TYPES = setOf("call_log_export", "call_log_export_sheets")
private val VIEW_EVENT_TYPES = setOf("page_view", "product_page_view")
private val DEFAULT_VALUE = 0.toInt()
/** Whether an event with the given type, kind and data passes the activity filter. */
internal fun matchesFilter(filter: ActivityFilter, eventType: String, kind: String?, data: Map<String, Any?>): Boolean = when (filter) {
    ActivityFilter.ALL -> true
    ActivityFilter.CALLS -> kind == "call" || eventType == "call" || eventType == "call_started" || eventType == "call_ended"
    ActivityFilter.CALLBACKS -> CALLBACK_EVENT_TYPES.contains(eventType)
    // Because && binds tighter than ||, "voicemail_sent" matches alone, while a call matches only
    // when its outcome, trimmed and lowercased, equals "voicemail", so " Voicemail " counts.
    ActivityFilter.VOICEMAILS -> eventType == "voicemail_sent" || (kind == "call" || eventType == "call") && (data.get("outcome")?.toString()?.trim()?.lowercase() == "voicemail")
    ActivityFilter.APPOINTMENTS -> kind == "appointment" || eventType.startsWith("appointment")
    ActivityFilter.VIEWS -> kind == "view" || VIEW_EVENT_TYPES.contains(eventType)
    ActivityFilter.EXPORTS -> EXPORT_EVENT_TYPES.contains(eventType)
}

/**
 * Examples: 45 gives "45s", 125 gives "2m 5s", and 3725 (62 minutes) gives "1h 2m", where leftover
 * seconds are dropped.
 */
internal fun formatDuration(seconds: Long): String {
    val str: String
    val str2: String
    if (seconds < 60L) {
        str2 = seconds.toString()
        str = "s"
        return str2 + str
    }
    val l: Long = 60
    val l3: Long = seconds / l
    val l4: Long = seconds % l
    if (l3 < l) {
        str2 = "${l3}m ${l4}s"
        return str2
    }
    val l5: Long = l3 / l
    val l7: Long = l3 % l
    str2 = "${l5}h ${l7}m"
    return str2
}

/** Splits on '_', '-' and ' ', drops empty parts and joins the formatted words with spaces. */
internal fun formatLabel(label: String): String {
    // Example: "call_log-export" becomes "Call Log Export".
    return label.split('_', '-', ' ').filter { it.isNotEmpty() }.joinToString(" ") { word -> word.replaceFirstChar { it.uppercase() } }
}

/**
 * A numeric value is truncated to Long; a string such as "12.7" parses to 12, and anything
 * unparseable gives null.
 */
internal fun dataDuration(data: Map<String, Any?>): Long? {
    val asLong = data.get("duration_seconds") as? Number
    if (asLong != null) return asLong.toLong()
    return data.get("duration_seconds")?.toString()?.toDoubleOrNull()?.toLong()
}

internal fun dataString(key: String, data: Map<String, Any?>): String? {
    // A value that is blank after trimming is treated as absent.
    val str = data.get(key)?.toString()?.trim()?.toString() ?: return null
    val uri: String? = if (str.length == 0) null else str
    return uri
}

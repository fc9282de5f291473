/*
 * Helpers that turn raw call data from the network layer into display values: a recording URL,
 * readable dates and durations, a setup-failure flag and cleaned product lists. Each is a
 * standalone function, sharing only the marker list and the base URL.
 */
package me.torrilix.merchant.feature.calls

import me.torrilix.merchant.core.network.CallDto
import me.torrilix.merchant.core.network.CallProductDto
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import me.torrilix.merchant.core.network.NetworkModule

private val SETUP_FAILED_MARKERS = listOf(
    "mic_denied", "audio_setup", "mint_failed", "setup_failed"
)

fun buildBridgeRecordingUrl(callId: String, leg: String): String? {
    // A blank or whitespace-only id yields null rather than a malformed URL.
    val id = callId.trim().ifEmpty { null } ?: return null
    // Any leg other than "customer", including a misspelling, falls back to "owner".
    val l = if (leg == "customer") "customer" else "owner"
    return NetworkModule.BASE_URL.trimEnd('/') +
        "/calls/$id/bridge-recording?leg=$l"
}

fun formatDateTime(s: String?): String {
    if (s.isNullOrBlank()) return ""
    return runCatching {
        // Instant.parse handles UTC "Z" strings, and offsets such as +02:00 fall through to
        // OffsetDateTime; if both fail, runCatching returns the raw input.
        val i = try {
            Instant.parse(s)
        } catch (e: Exception) {
            OffsetDateTime.parse(s).toInstant()
        }
        i.atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a"))
    }.getOrDefault(s)
}

fun formatDuration(seconds: Int?): String {
    // Example: 125 gives "2m 5s" and 45 gives "45s"; null or negative gives an empty string.
    if (seconds == null || seconds < 0) return ""
    val m = seconds / 60
    val s = seconds % 60
    return if (m > 0) "${m}m ${s}s" else "${s}s"
}

val CallDto.isSetupFailure: Boolean
    get() {
        val o = outcome?.trim()?.lowercase().orEmpty()
        if (o.isEmpty()) return false
        // Matching is case-insensitive and by substring, so "MIC_DENIED_BY_USER" counts.
        return SETUP_FAILED_MARKERS.any { o.contains(it) }
    }

fun List<CallProductDto>?.toCallProducts(): List<CallProduct> {
    val list = this ?: emptyList()
    // Entries with a missing or blank id or name are dropped, and a blank price becomes null.
    return list.mapNotNull { dto ->
        val id = dto.id?.trim()?.ifEmpty { null } ?: return@mapNotNull null
        val name = dto.name?.trim()?.ifEmpty { null } ?: return@mapNotNull null
        CallProduct(
            id = id,
            name = name,
            price = dto.price?.trim()?.ifEmpty { null }
        )
    }
}

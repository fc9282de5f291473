/*
 * Loads the activity feed over the network, stores each frame that has an id as a cached row, and
 * renders cached rows into display-ready events. feed() normalizes the query and calls
 * fetchFeed(). A 401 becomes Unauthorized. Any other non-success response, or any non-cancellation
 * exception, falls back to cached(), which re-reads dao.getRecent() and filters and searches in
 * memory. Fetched frames go through toEntity() for storage and toEvent() for presentation, so
 * fresh and fallback events share one rendering path. A non-empty fetch also writes a per-filter
 * sync stamp that lastSyncTime() reads back under the same cacheKey.
 */
package me.torrilix.merchant.feature.activity

import com.google.gson.Gson
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import me.torrilix.merchant.core.data.ActivityDao
import me.torrilix.merchant.core.data.ActivityEntity
import me.torrilix.merchant.core.network.ActivityResponse
import me.torrilix.merchant.core.session.SessionStore

/**
 * Activity feed repository: fetches the merchant activity feed from the network, persists it into the
 * local cache and falls back to that cache when the network request fails.
 *
 * The fallback read is filter-aware and search-aware, and a flow exposes the cached rows per filter.
 */
class ActivityRepository(
    private val activityApi: ActivityApi,
    private val dao: ActivityDao,
    private val sessionStore: SessionStore,
) {
    /**
     * One Gson instance writes each frame to dataJson in toEntity and parses it back in toEvent,
     * so both directions use the same encoding.
     */
    private val gson = Gson()

    companion object {
        const val DEFAULT_LIMIT = 100
        private const val CACHE_CAP = 200
        // Base of every sync-stamp key: a filter whose apiValue is x gets the key "activity_x",
        // while ALL gets "activity" alone.
        const val SYNC_FEED = "activity"

        /** Sync-stamp key: "activity" for all events, "activity_<filter>" per filter. */
        fun cacheKey(filter: ActivityFilter): String =
            if (filter == ActivityFilter.ALL) SYNC_FEED else "${SYNC_FEED}_${filter.apiValue}"
    }

    /**
     * A cache fallback is reported as Ok with fromCache true, so failures other than 401 never
     * reach callers as an error variant.
     */
    sealed interface FeedResult {
        /** Loaded [events]; [fromCache] is true when they come from the local cache. */
        data class Ok(val events: List<ActivityEvent>, val fromCache: Boolean) : FeedResult

        /** 401 — session not authenticated. */
        data object Unauthorized : FeedResult
    }

    // ── fetch / cache ───────────────────────────────────────────────────────────

    /**
     * Fetch the activity page, persisting it to the local cache. Network-first with a cache fallback on any
     * failure. The fetched page is inserted (upsert) and the cache trim runs ONLY on an unfiltered,
     * no-search, no-cursor fetch.
     */
    suspend fun feed(
        filter: ActivityFilter,
        query: String?,
        cursor: String?,
        limit: Int,
    ): FeedResult {
        // A blank or whitespace-only query becomes null, so "  " counts as no search and, with ALL
        // and no cursor, still qualifies as an unfiltered first page for eviction.
        val trimmedQuery = query?.trim()?.takeIf { it.isNotEmpty() }
        return try {
            fetchFeed(filter, trimmedQuery, cursor, limit)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine stops, instead of being caught by
            // the generic handler below and turned into a cache fallback.
            throw e
        } catch (e: Exception) {
            // Network, parsing or DAO errors inside fetchFeed land here, but cached() runs outside
            // the try, so an exception it throws propagates to the caller.
            FeedResult.Ok(fromCache = true, events = cached(filter, trimmedQuery))
        }
    }

    private suspend fun fetchFeed(
        filter: ActivityFilter,
        query: String?,
        cursor: String?,
        limit: Int,
    ): FeedResult {
        val result = activityApi.fetchActivity(filter.apiValue, query, cursor, limit)
        // 401 is checked before isSuccessful, so an auth failure is reported rather than hidden
        // behind cached rows.
        if (result.code() == 401) return FeedResult.Unauthorized
        if (!result.isSuccessful) {
            // Other error codes, e.g. 500, return cached rows and leave the sync stamp untouched.
            return FeedResult.Ok(fromCache = true, events = cached(filter, query))
        }
        val body: ActivityResponse? = result.body()
        // A null body or missing events list gives an empty list, and frames without a usable id
        // are dropped by toEntity.
        val mapped = body?.events.orEmpty().mapNotNull { toEntity(it) }
        // An empty page writes nothing and skips the sync stamp, yet still returns Ok with
        // fromCache false and no events.
        if (mapped.isNotEmpty()) {
            dao.insertAll(mapped)
            // Bound the cache ONLY on the full unfiltered first-page feed — searches / filters / cursor
            // pages must not evict the global cache.
            val unfilteredFirstPage = filter == ActivityFilter.ALL && query == null && cursor == null
            if (unfilteredFirstPage) {
                val cachedRows = dao.getRecent()
                // Evict rows older than the oldest of the recent rows.
                val cutoffMs = cachedRows.minOfOrNull { it.ts } ?: 0L
                dao.deleteOlderThan(cutoffMs)
            }
            // The stamp uses wall-clock time under the filter's own key, and is written for cursor
            // and search fetches too, not only first pages.
            sessionStore.setLastSync(System.currentTimeMillis(), cacheKey(filter))
        }
        // Events are rendered from the just-mapped entities, not re-read from the DAO, so the
        // result keeps the server's order and count.
        return FeedResult.Ok(fromCache = false, events = mapped.map { toEvent(it) })
    }

    /** Filter- and search-aware read of the local cache, used as the offline fallback. */
    suspend fun cached(filter: ActivityFilter, query: String?): List<ActivityEvent> {
        // The fallback can only surface rows that getRecent returns. Filter and search are applied
        // afterwards in memory.
        val recent = dao.getRecent().map { toEvent(it) }
        val filtered = recent.filter {
            matchesFilter(filter, it.eventType, it.kind, it.rawData)
        }
        if (query == null) return filtered
        // cached is public, so the query is trimmed again here. A whitespace-only query returns
        // the filtered list without searching.
        val needle = query.trim().lowercase()
        if (needle.isEmpty()) return filtered
        return filtered.filter { event ->
            val haystack = buildList {
                add(event.title)
                add(event.body)
                add(event.pageTitle)
                add(event.eventType)
                add(event.channel)
                // Data values are stringified, so a numeric field parsed as 42.0 still matches the
                // needle "42". Nested maps are searched through their toString form.
                event.rawData.values.mapNotNullTo(this) { it?.toString() }
            }.filterNotNull()
            // Case-insensitive substring match: the needle "smith" matches a title of "J. Smith".
            haystack.any { it.lowercase().contains(needle) }
        }
    }

    /** Emits the cached events for [filter] once. */
    fun cachedFeed(filter: ActivityFilter): Flow<List<ActivityEvent>> = flow {
        // A cold flow: each collection reruns cached() and emits one list, so DAO changes are not
        // pushed to collectors.
        emit(cached(filter, query = null))
    }

    /** Last-sync timestamp stored for [filter]. */
    fun lastSyncTime(filter: ActivityFilter): Long = sessionStore.getLastSync(cacheKey(filter))

    // ── mapping ─────────────────────────────────────────────────────────────────

    /** Map one loosely-typed feed frame into a cached row (null if it carries no id). */
    private fun toEntity(map: Map<String, Any?>): ActivityEntity? {
        // A missing, null or blank id rejects the whole frame, and any non-string id is kept in
        // its toString form.
        val eventId = map["id"]?.toString()?.takeIf { it.isNotBlank() } ?: return null
        // The whole frame, including the fields copied into columns, is kept as JSON so toEvent
        // can later recover data, kind and page_title.
        return ActivityEntity(
            id = eventId,
            eventType = map["event_type"]?.toString()?.takeIf { it.isNotBlank() } ?: "unknown",
            channel = map["channel"]?.toString(),
            pageId = map["page_id"]?.toString(),
            ts = parseTs(map["ts"]),
            dataJson = gson.toJson(map),
        )
    }

    /** Hydrate a cached row into a rendered [ActivityEvent]. */
    private fun toEvent(entity: ActivityEntity): ActivityEvent {
        @Suppress("UNCHECKED_CAST")
        val map: Map<String, Any?> = runCatching {
            gson.fromJson(entity.dataJson, Map::class.java) as? Map<String, Any?>
        }.getOrNull() ?: emptyMap()
        // Only the nested "data" object feeds presentation and search, with its keys coerced to
        // strings.
        val data: Map<String, Any?> = (map["data"] as? Map<*, *>)?.entries
            ?.associate { (k, v) -> k.toString() to v }
            ?: emptyMap()
        val eventType = entity.eventType ?: "unknown"
        val pageTitle = map["page_title"]?.toString()

        // Body parts joined with " • "; the page title comes last unless a part is inserted after it.
        val parts = mutableListOf<String>()
        // Branches insert details at index 0 to put them before the page title, or append after
        // it. For example, phone "+100" on page "Home" gives "Phone +100 • Home".
        if (!pageTitle.isNullOrBlank()) parts.add(pageTitle)
        // Returns null rather than "" when there are no parts.
        fun joinedBody(): String? = parts.joinToString(" \u2022 ").ifEmpty { null }

        val presentation = when (eventType) {
            "callback_requested" -> {
                dataString("phone", data)?.let { parts.add(0, "Phone $it") }
                ActivityPresentation("Callback requested", joinedBody(), null)
            }
            "voicemail_sent" -> {
                val callId = dataString("call_id", data)
                dataDuration(data)?.let { parts.add(0, "Voicemail " + formatDuration(it.toLong())) }
                // Only the last 8 characters of the call id are shown, while the full id is
                // returned as callId.
                if (callId != null) parts.add("Call " + callId.takeLast(8))
                ActivityPresentation("Voicemail sent", joinedBody(), callId)
            }
            "appointment_booked" -> {
                dataString("customer_phone", data)?.let { parts.add(0, it) }
                dataString("start_at", data)?.let { parts.add("Starts $it") }
                dataString("status", data)?.let { parts.add("Status: $it") }
                // The customer name, when present, replaces the generic title.
                val title = dataString("customer_name", data) ?: "Appointment booked"
                ActivityPresentation(title, joinedBody(), null)
            }
            "call" -> {
                val callId = dataString("call_id", data)
                listOfNotNull(dataString("caller_phone", data))
                    .joinToString(" \u2022 ")
                    .takeIf { it.isNotEmpty() }
                    ?.let { parts.add(0, it) }
                // The summary is capped at 140 characters.
                dataString("summary", data)?.let { parts.add(it.take(140)) }
                // Unlike call_ended, a plain call hides a zero duration.
                dataDuration(data)
                    ?.takeIf { it.toLong() > 0L }
                    ?.let { parts.add("Lasted " + formatDuration(it.toLong())) }
                dataString("outcome", data)?.let { parts.add("Outcome: $it") }
                val title = dataString("caller_name", data) ?: "Call"
                ActivityPresentation(title, joinedBody(), callId)
            }
            "callback_completed" -> {
                dataString("callback_id", data)?.let { parts.add(0, "Callback " + it.takeLast(8)) }
                ActivityPresentation("Callback completed", joinedBody(), null)
            }
            "page_view" -> {
                dataString("referrer", data)?.let { parts.add(0, "From $it") }
                ActivityPresentation("Page view", joinedBody(), null)
            }
            "product_page_view" -> {
                dataString("product", data)?.let { parts.add(0, it) }
                dataString("referrer", data)?.let { parts.add("From $it") }
                ActivityPresentation("Product view", joinedBody(), null)
            }
            "callback_initiated" -> {
                val callId = dataString("call_id", data)
                dataString("mode", data)?.let { parts.add("Mode $it") }
                // The mode is appended first and the call id then goes to the front, giving "Call
                // <last 8> • <page title> • Mode <mode>".
                if (callId != null) parts.add(0, "Call " + callId.takeLast(8))
                ActivityPresentation("Callback started", joinedBody(), callId)
            }
            "call_started", "call_ended" -> {
                val callId = dataString("call_id", data)
                listOfNotNull(dataString("caller_name", data), dataString("caller_phone", data))
                    .joinToString(" \u2022 ")
                    .takeIf { it.isNotEmpty() }
                    ?.let { parts.add(0, it) }
                // Only call_ended adds duration and outcome. call_started shows the caller and
                // page title alone.
                if (eventType == "call_ended") {
                    dataDuration(data)?.let { parts.add("Lasted " + formatDuration(it.toLong())) }
                    dataString("outcome", data)?.let { parts.add("Outcome: $it") }
                }
                val title = if (eventType == "call_started") "Call started" else "Call ended"
                ActivityPresentation(title, joinedBody(), callId)
            }
            "call_log_export", "call_log_export_sheets" -> {
                val count = dataString("count", data)
                val format = dataString("format", data)
                // A count of "12" and a format of "csv" become "12 calls as CSV".
                listOfNotNull(count?.let { "$it calls" }, format?.let { "as " + it.uppercase() })
                    .joinToString(" ")
                    .takeIf { it.isNotEmpty() }
                    ?.let { parts.add(0, it) }
                ActivityPresentation("Calls exported", joinedBody(), null)
            }
            else -> {
                // Up to three non-id fields of the event data.
                data.entries
                    .filter { (key, value) -> value != null && !key.endsWith("_id") && key != "id" }
                    .take(3)
                    .joinToString(" \u2022 ") { (key, value) -> "$key: $value" }
                    .takeIf { it.isNotEmpty() }
                    ?.let { parts.add(0, it) }
                val title = formatLabel(eventType)
                val body = joinedBody()
                val callId = dataString("call_id", data)
                ActivityPresentation(title, body, callId)
            }
        }

        // kind and page_title come from the top-level frame, ts and pageId from the entity
        // columns, and rawData is the nested data map.
        return ActivityEvent(
            id = entity.id,
            eventType = eventType,
            channel = entity.channel,
            kind = map["kind"]?.toString(),
            pageId = entity.pageId,
            pageTitle = pageTitle,
            ts = entity.ts,
            title = presentation.title,
            body = presentation.body,
            callId = presentation.callId,
            rawData = data,
        )
    }

    /** Accepts a numeric (ms or s) or ISO-8601 timestamp — normalizes seconds→ms (<1e12). */
    private fun parseTs(value: Any?): Long {
        // Numbers are normalized directly. Strings are tried as ISO-8601 instants first, then as
        // integers. Anything else, or an unparseable string, gives 0L.
        return when (value) {
            is Number -> normalizeTs(value.toLong())
            is String -> {
                val s = value.trim()
                // A string of "1500" fails Instant.parse, then parses as a long and is scaled to
                // 1,500,000.
                runCatching { Instant.parse(s).toEpochMilli() }.getOrNull()
                    ?: s.toLongOrNull()?.let { normalizeTs(it) }
                    ?: 0L
            }
            else -> 0L
        }
    }

    /**
     * Values below 1e12 are read as seconds (1500 becomes 1,500,000), while 1e12 and above are
     * kept as milliseconds. Negative values are scaled too.
     */
    private fun normalizeTs(ts: Long): Long = if (ts < 1_000_000_000_000L) ts * 1000 else ts
}

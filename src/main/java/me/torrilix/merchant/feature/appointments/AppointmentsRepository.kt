/*
 * Wraps the owner-side appointment, SMS outbox and calendar endpoints of TorriLixApi in suspend
 * functions that each return an AppointmentsResult: Ok with data, Unauthorized on HTTP 401, or
 * Error with an optional status and a message. Every call runs inside try/catch; coroutine
 * cancellation is rethrown, and any other exception becomes an Error with a null status.
 * Single-appointment actions go through postAction and handleActionResult, which use
 * extractErrorMessage to find the server's error text. Outcome marking, backfill, proposals, SMS
 * outbox updates and feed regeneration also report failures to AppIntegrityReporter. The only held
 * state is a Gson instance for reading error bodies.
 */
package me.torrilix.merchant.feature.appointments

import com.google.gson.Gson
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.toJsonMap
import retrofit2.Response
import java.util.concurrent.CancellationException

class AppointmentsRepository(
    private val api: TorriLixApi,
    private val integrityReporter: AppIntegrityReporter,
) {
    /**
     * Used only by extractErrorMessage to parse JSON error bodies into a map.
     */
    private val gson = Gson()

    suspend fun load(status: String?): AppointmentsResult<List<Appointment>> =
        try {
            // A null, empty or whitespace-only status becomes null, which turns filtering off; "
            // confirmed " filters on "confirmed".
            val apiStatus = status?.trim()?.takeIf { it.isNotBlank() }
            // The server is called with a null argument, so the status filter is applied locally
            // to the full list that comes back.
            val raw = api.getOwnerAppointments(null)
            // 401 is checked before anything else so an expired session maps to Unauthorized
            // instead of a generic Error.
            if (raw.code() == 401) {
                AppointmentsResult.Unauthorized
            } else if (raw.isSuccessful && raw.body()?.ok == true) {
                val list =
                    raw.body()?.appointments.orEmpty().mapNotNull(::fromMap).filter { apiStatus == null || it.status == apiStatus }
                AppointmentsResult.Ok(list)
            } else if (!raw.isSuccessful) {
                AppointmentsResult.Error(
                    status = raw.code(),
                    message =
                        extractErrorMessage(raw, "Couldn't load appointments"),
                )
            } else {
                AppointmentsResult.Error(raw.code(), raw.body()?.error ?: "Couldn't load appointments")
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation working; swallowing it here would turn a
            // cancelled load into an Error result.
            if (e is CancellationException) throw e
            AppointmentsResult.Error(status = null, message = e.message ?: "Network error")
        }

    /**
     * Failures without server text read "Couldn't accept this appointment (HTTP n)", built from
     * the verb phrase in handleActionResult.
     */
    suspend fun accept(id: String) = postAction(id, "accept") { api.acceptOwnerAppointment(it) }

    suspend fun reject(id: String) = postAction(id, "reject") { api.rejectOwnerAppointment(it) }

    /**
     * Records whether the customer showed up; the outcome is sent as
     * "showed" or "no_show".
     */
    suspend fun markOutcome(
        id: String,
        showed: Boolean,
    ): AppointmentsResult<Unit> {
        return try {
            val outcome = if (showed) "showed" else "no_show"
            val body = mapOf("outcome" to outcome)
            val raw = api.setAppointmentOutcome(id, toJsonMap(body))
            // The verb phrase fills the fallback, e.g. a 500 without server text gives "Couldn't
            // mark the outcome for this appointment (HTTP 500)".
            handleActionResult(raw, "mark the outcome for")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Only thrown exceptions are reported here; HTTP failures returned by
            // handleActionResult are not. The detail is the exception class and message, cut to
            // 300 characters.
            integrityReporter.reportOperationError(
                status = null,
                operation = "appointment-outcome",
                endpoint = "POST /api/owner/appointments/:id/outcome",
                shortDetail = (e.javaClass.simpleName + ": " + e.message).take(300),
            )
            AppointmentsResult.Error(status = null, message = e.message ?: "Network error")
        }
    }

    suspend fun cancel(id: String): AppointmentsResult<Unit> =
        try {
            // Unlike markOutcome, cancel sends nothing to the integrity reporter on failure.
            val raw = api.deleteOwnerAppointment(id)
            handleActionResult(raw, "cancel")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AppointmentsResult.Error(status = null, message = e.message ?: "Network error")
        }

    // ── Backfill: reconstruct lost appointment bookings ────────────────────

    /**
     * Asks the server to rebuild lost appointments. Failed calls are reported
     * to the integrity reporter before the error is returned.
     */
    suspend fun backfill(): AppointmentsResult<BackfillResponse> =
        try {
            val raw = api.backfillAppointments()
            when {
                raw.code() == 401 -> AppointmentsResult.Unauthorized
                // The non-null assertion relies on the preceding check, since ok == true can only
                // hold when body() is non-null.
                raw.isSuccessful && raw.body()?.ok == true -> AppointmentsResult.Ok(raw.body()!!)
                else -> {
                    val status = raw.code()
                    // Every non-401 failure is reported here, including a 2xx whose body lacks ok
                    // == true, with the status and any server error text.
                    integrityReporter.reportOperationError(
                        status = status,
                        operation = "appointments-backfill",
                        endpoint = "POST /api/owner/appointments/backfill",
                        shortDetail = "HTTP $status: ${raw.body()?.error.orEmpty()}".take(300),
                    )
                    AppointmentsResult.Error(status, raw.body()?.error ?: "No se pudo reconstruir (HTTP $status)")
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            integrityReporter.reportOperationError(
                status = null,
                operation = "appointments-backfill",
                endpoint = "POST /api/owner/appointments/backfill",
                shortDetail = (e.javaClass.simpleName + ": " + e.message).take(300),
            )
            AppointmentsResult.Error(status = null, message = e.message ?: "Network error")
        }

    // ── Retry sync ─────────────────────────────────────────────────────────

    suspend fun retrySync(id: String) = postAction(id, "retry the sync of") { api.retryOwnerAppointment(it) }

    // ── Propose a change (date / time / duration / notes) ──────────────────

    /**
     * Sends only the fields that are set (text fields trimmed and non-blank).
     * When nothing is set, returns an error without calling the API.
     */
    suspend fun proposeEdit(
        id: String,
        date: String?,
        time: String?,
        durationMin: Int?,
        notes: String?,
    ): AppointmentsResult<Unit> =
        try {
            val body =
                buildMap<String, Any?> {
                    date?.trim()?.takeIf { it.isNotBlank() }?.let { put("date", it) }
                    time?.trim()?.takeIf { it.isNotBlank() }?.let { put("time", it) }
                    durationMin?.let { put("duration_min", it) }
                    notes?.trim()?.takeIf { it.isNotBlank() }?.let { put("notes", it) }
                }
            // The map is empty only when every argument is null or blank; date "  " with
            // everything else null returns this error without a network call. A durationMin of 0
            // is still sent, since only null is skipped.
            if (body.isEmpty()) {
                AppointmentsResult.Error(status = null, message = "Nothing to change — set a date, time or notes first")
            } else {
                val raw = api.updateOwnerAppointment(id, toJsonMap(body))
                handleActionResult(raw, "propose the change for")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            integrityReporter.reportOperationError(
                status = null,
                operation = "appointment-propose",
                endpoint = "PATCH /api/owner/appointments/:id",
                shortDetail = (e.javaClass.simpleName + ": " + e.message).take(300),
            )
            AppointmentsResult.Error(status = null, message = e.message ?: "Network error")
        }

    // ── SMS outbox ─────────────────────────────────────────────────────────

    /** Loads the merchant's SMS outbox items. */
    suspend fun smsOutbox(): AppointmentsResult<List<SmsOutboxItem>> =
        try {
            val raw = api.getSmsOutbox()
            when {
                raw.code() == 401 -> AppointmentsResult.Unauthorized
                // Items that parseOutboxItem cannot turn into an SmsOutboxItem are silently left
                // out.
                raw.isSuccessful && raw.body()?.ok == true ->
                    AppointmentsResult.Ok(raw.body()?.items.orEmpty().mapNotNull { it.parseOutboxItem() })
                else ->
                    AppointmentsResult.Error(
                        status = raw.code(),
                        message = raw.body()?.error ?: "No se pudo cargar la bandeja SMS (HTTP ${raw.code()})",
                    )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AppointmentsResult.Error(status = null, message = e.message ?: "Network error")
        }

    /** Shared handler for the SMS outbox actions; [endpoint] names the action
     *  in the reported operation and path when the call fails. */
    suspend fun smsOutboxUpdate(
        id: String,
        endpoint: String,
        call: suspend (String) -> Response<SmsOutboxUpdateResponse>,
    ): AppointmentsResult<Unit> =
        try {
            // The caller supplies the API call; smsOutboxSent and smsOutboxDismiss pass their own
            // endpoint method and the matching action name.
            val raw = call(id)
            when {
                raw.code() == 401 -> AppointmentsResult.Unauthorized
                raw.isSuccessful && raw.body()?.ok == true -> AppointmentsResult.Ok(Unit)
                else -> {
                    val status = raw.code()
                    // The action name fills both the operation and the path, so "sent" is reported
                    // as "sms-outbox-sent" on ".../sms-outbox/:id/sent".
                    integrityReporter.reportOperationError(
                        status = status,
                        operation = "sms-outbox-$endpoint",
                        endpoint = "POST /api/owner/appointments/sms-outbox/:id/$endpoint",
                        shortDetail = "HTTP $status: ${raw.body()?.error.orEmpty()}".take(300),
                    )
                    AppointmentsResult.Error(status, raw.body()?.error ?: "No se pudo actualizar el SMS (HTTP $status)")
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            integrityReporter.reportOperationError(
                status = null,
                operation = "sms-outbox-$endpoint",
                endpoint = "POST /api/owner/appointments/sms-outbox/:id/$endpoint",
                shortDetail = (e.javaClass.simpleName + ": " + e.message).take(300),
            )
            AppointmentsResult.Error(status = null, message = e.message ?: "Network error")
        }

    suspend fun smsOutboxSent(id: String) = smsOutboxUpdate(id, "sent") { api.markSmsOutboxSent(it) }

    suspend fun smsOutboxDismiss(id: String) = smsOutboxUpdate(id, "dismiss") { api.dismissSmsOutboxItem(it) }

    // ── Calendar ───────────────────────────────────────────────────────────

    /** Loads the owner's calendar; a blank [slug] is sent as null. */
    suspend fun calendar(
        slug: String?,
        month: String?,
    ): AppointmentsResult<OwnerCalendarResponse> =
        try {
            // Only slug is trimmed and blank-checked; month is passed through exactly as given.
            val raw = api.getOwnerCalendar(
                slug?.trim()?.takeIf { it.isNotBlank() },
                month,
            )
            when {
                raw.code() == 401 -> AppointmentsResult.Unauthorized
                // This response type is checked through isOk, not ok as the other list responses
                // are.
                raw.isSuccessful && raw.body()?.isOk == true -> AppointmentsResult.Ok(raw.body()!!)
                else -> {
                    val status = raw.code()
                    AppointmentsResult.Error(
                        status = status,
                        message = raw.body()?.error ?: "No se pudo cargar el calendario (HTTP $status)",
                    )
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AppointmentsResult.Error(status = null, message = e.message ?: "Network error")
        }

    // ── Regenerate the calendar feed ───────────────────────────────────────

    suspend fun regenerateFeed(slug: String): AppointmentsResult<CalFeed> =
        try {
            val raw = api.regenerateCalendarFeed(toJsonMap(mapOf("slug" to slug)))
            when {
                raw.code() == 401 -> AppointmentsResult.Unauthorized
                // Success needs both ok == true and a feed; a response with ok but no feed takes
                // the error branch and is reported.
                raw.isSuccessful && raw.body()?.ok == true && raw.body()?.feed != null ->
                    AppointmentsResult.Ok(raw.body()!!.feed!!)
                else -> {
                    val status = raw.code()
                    integrityReporter.reportOperationError(
                        status = status,
                        operation = "calendar-feed-regenerate",
                        endpoint = "POST /api/owner/calendar/feed/regenerate",
                        shortDetail = "HTTP $status: ${raw.body()?.error.orEmpty()}".take(300),
                    )
                    AppointmentsResult.Error(
                        status = status,
                        message = raw.body()?.error ?: "No se pudo regenerar el enlace (HTTP $status)",
                    )
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            integrityReporter.reportOperationError(
                status = null,
                operation = "calendar-feed-regenerate",
                endpoint = "POST /api/owner/calendar/feed/regenerate",
                shortDetail = (e.javaClass.simpleName + ": " + e.message).take(300),
            )
            AppointmentsResult.Error(status = null, message = e.message ?: "Network error")
        }

    /**
     * Branch order matters: 401 wins over everything, success is checked before 409, and any other
     * status gets the generic verb-based fallback.
     */
    fun handleActionResult(
        raw: Response<AppointmentActionResponse>,
        actionVerb: String,
    ): AppointmentsResult<Unit> =
        when {
            raw.code() == 401 -> AppointmentsResult.Unauthorized
            raw.isSuccessful && raw.body()?.isOk == true ->
                AppointmentsResult.Ok(Unit)
            // A 409 gets a fixed fallback about repeated attempts instead of the verb phrase;
            // server error text still takes precedence when present.
            raw.code() == 409 ->
                AppointmentsResult.Error(
                    status = 409,
                    message = extractErrorMessage(raw, "Too many attempts — this action can't be repeated"),
                )
            else ->
                AppointmentsResult.Error(
                    status = raw.code(),
                    message = extractErrorMessage(raw, "Couldn't $actionVerb this appointment"),
                )
        }

    /**
     * Shared by accept, reject and retrySync; unlike smsOutboxUpdate it reports nothing to the
     * integrity reporter on failure.
     */
    suspend fun postAction(
        id: String,
        actionVerb: String,
        call: suspend (String) -> Response<AppointmentActionResponse>,
    ): AppointmentsResult<Unit> =
        try {
            val raw = call(id)
            handleActionResult(raw, actionVerb)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AppointmentsResult.Error(status = null, message = e.message ?: "Network error")
        }

    /**
     * Pull the server's error message out of the response: first from the
     * typed body (action or list envelope), then from the `error` field of
     * the JSON error body, falling back to `"<fallback> (HTTP <status>)"`.
     */
    fun extractErrorMessage(
        raw: Response<*>,
        fallback: String,
    ): String {
        val typed = raw.body()
        // A typed body is only present when Retrofit parsed a response, normally a 2xx, so these
        // checks cover 2xx responses that still carry an error.
        if (typed is AppointmentActionResponse) typed.error?.let { return it }
        if (typed is AppointmentsResponse) typed.error?.let { return it }
        // The OkHttp error body can be read only once; runCatching turns a read failure into null
        // so the fallback is used.
        val bodyString = runCatching { raw.errorBody()?.string() }.getOrNull()
        if (bodyString != null && bodyString.isNotBlank()) {
            val raw2: Map<String, Any?>? =
                runCatching { gson.fromJson(bodyString, Map::class.java) as? Map<String, Any?> }.getOrNull()
            val parsed = raw2
            // A non-string error value is turned into text with toString; Gson reads JSON numbers
            // in a map as Double, so 42 would become "42.0".
            val errStr = parsed?.get("error")?.toString()
            if (!errStr.isNullOrBlank()) return errStr
        }
        // For example, fallback "Couldn't cancel this appointment" with status 500 gives "Couldn't
        // cancel this appointment (HTTP 500)".
        return "$fallback (HTTP ${raw.code()})"
    }
}

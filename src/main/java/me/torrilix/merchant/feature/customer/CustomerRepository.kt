package me.torrilix.merchant.feature.customer

import com.google.gson.Gson
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * Customer-side data: Google sign-in, profile, appointments, calls, voicemails,
 * product history and manage-link actions. A 401 maps to [LoadResult.SignedOut].
 *
 * Appointment rows arrive as raw maps and are normalised through
 * [toCustomerAppointment]; rows that don't map are skipped rather than
 * failing the whole list.
 */
class CustomerRepository(
    private val api: CustomerApi,
    private val session: CustomerSession,
) {

    sealed interface LoadResult<out T> {
        data class Ok<T>(val value: T) : LoadResult<T>

        /** 401 — no/expired session. */
        data object SignedOut : LoadResult<Nothing>

        data class Error(val message: String, val httpCode: Int?) : LoadResult<Nothing>
    }

    sealed interface SignInResult {
        data class Ok(val customer: CustomerProfile?) : SignInResult
        data class Error(val message: String, val httpCode: Int?) : SignInResult
    }

    private val gson = Gson()

    /** Most-recently-loaded appointments, used by [findAppointment]. */
    @Volatile
    private var cachedAppointments: List<CustomerAppointment> = emptyList()

    /** The appointment last seen in the in-memory cache, or null. */
    fun findAppointment(id: String): CustomerAppointment? =
        cachedAppointments.firstOrNull { it.id == id }

    /** True if a session cookie is stored (the API may still reject it). */
    fun isSignedIn(): Boolean = session.hasCookie()

    /** Exchange a Google ID token for a customer session cookie and store it. */
    suspend fun signInWithIdToken(idToken: String): SignInResult {
        // Rejected locally without a request, so httpCode is null.
        if (idToken.isBlank()) {
            return SignInResult.Error("Missing Google ID token", null)
        }
        return try {
            val body = mapOf("idToken" to idToken)
            val call = api.signInWithGoogle(body)
            val parsed = call.body()
            // Both checks must hold. An ok reply without a non-blank cookie is still reported as
            // an Error, and nothing is stored.
            if (call.isSuccessful && parsed?.ok == true) {
                val cookie = parsed.sessionCookie
                if (!cookie.isNullOrBlank()) {
                    // Falls back to "cp_cust" when the server omits the cookie name.
                    session.saveCookie(cookie, parsed.cookieName ?: "cp_cust")
                    return SignInResult.Ok(parsed.customer)
                }
            }
            // The server's own non-blank error text wins over the generic fallback.
            SignInResult.Error(
                parsed?.error?.takeIf { it.isNotBlank() } ?: errorMessage(call, "Sign-in failed"),
                call.code(),
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            SignInResult.Error(e.message ?: "Network error", null)
        }
    }

    /** Log out on the server (best effort), then clear the cookie and the appointment cache. */
    suspend fun logout() {
        try {
            api.logout()
        } catch (e: Exception) {
            // The local session is cleared even if the server call fails.
        }
        // Runs even when the server call threw, so a failed logout still leaves the app signed out
        // locally.
        session.clearSession()
        // Cleared together with the session so findAppointment returns null after logout.
        cachedAppointments = emptyList()
    }

    /**
     * Loads the signed-in customer's profile. A 401 returns [LoadResult.SignedOut];
     * other failures, including network errors, map to [LoadResult.Error].
     */
    suspend fun me(): LoadResult<CustomerProfile?> {
        return try {
            val call = api.getMe()
            when {
                // Tested before the other branches so an expired session is reported as SignedOut,
                // never as a generic Error.
                call.code() == 401 -> LoadResult.SignedOut
                call.isSuccessful -> LoadResult.Ok(call.body()?.customer)
                else -> LoadResult.Error(errorMessage(call, "Couldn't load your profile"), call.code())
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LoadResult.Error(e.message ?: "Network error", null)
        }
    }

    /**
     * Loads the customer's appointments. On success the raw rows are normalised into
     * [CustomerAppointment]s and cached for a later [findAppointment]. A 401 returns
     * [LoadResult.SignedOut]; other codes return [LoadResult.Error].
     */
    suspend fun appointments(): LoadResult<List<CustomerAppointment>> {
        return try {
            val call = api.getAppointments()
            when {
                call.code() == 401 -> LoadResult.SignedOut
                call.isSuccessful -> {
                    val rows = call.body()?.appointments ?: emptyList()
                    val items = rows.mapNotNull { it.fromMap() }
                    // The cache is replaced only on success; a 401 or error leaves the previous
                    // list in place for findAppointment.
                    cachedAppointments = items
                    LoadResult.Ok(items)
                }
                else -> LoadResult.Error(
                    errorMessage(call, "Couldn't load your appointments"),
                    call.code(),
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LoadResult.Error(e.message ?: "Network error", null)
        }
    }

    /** Loads the customer's calls. */
    suspend fun calls() = loadList(
        call = { api.getCalls() },
        extractList = { b -> (b as? CustomerCallsResponse)?.calls ?: emptyList<Any>() },
        mapItem = { row -> toCustomerCall(row as? Map<String, Any?> ?: return@loadList null) },
        errorText = "Couldn't load your calls",
    )

    /** Loads the customer's voicemails. */
    suspend fun voicemails() = loadList(
        call = { api.getVoicemails() },
        extractList = { b -> (b as? CustomerVoicemailsResponse)?.voicemails ?: emptyList<Any>() },
        mapItem = { row -> toCustomerVoicemail(row as? Map<String, Any?> ?: return@loadList null) },
        errorText = "Couldn't load your voicemails",
    )

    /** Loads the customer's product history. */
    suspend fun productHistory() = loadList(
        call = { api.getProductHistory() },
        extractList = { b -> (b as? CustomerProductsResponse)?.products ?: emptyList<Any>() },
        mapItem = { row -> toCustomerProductHistoryItem(row as? Map<String, Any?> ?: return@loadList null) },
        errorText = "Couldn't load your product history",
    )

    /**
     * Shared list load: 401 → [LoadResult.SignedOut], success → map each raw row
     * (skipping malformed ones), otherwise [LoadResult.Error]. Network exceptions
     * become [LoadResult.Error] too.
     */
    private suspend fun <R : Any, T> loadList(
        call: suspend () -> Response<T>,
        extractList: (T) -> List<Any?>,
        mapItem: (Any?) -> R?,
        errorText: String,
    ): LoadResult<List<R>> {
        return try {
            val result = call()
            when {
                result.code() == 401 -> LoadResult.SignedOut
                result.isSuccessful -> {
                    // A null body gives an empty Ok list, and rows that map to null are dropped,
                    // so malformed rows never turn the whole load into an Error.
                    val rows = (result.body()?.let(extractList) ?: emptyList()).mapNotNull(mapItem)
                    LoadResult.Ok(rows)
                }
                else -> LoadResult.Error(errorMessage(result, errorText), result.code())
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // A null httpCode here distinguishes thrown failures from HTTP error responses.
            LoadResult.Error(e.message ?: "Network error", null)
        }
    }

    /** The server's JSON `error` text from the error body, else "[fallback] (HTTP code)". */
    private fun errorMessage(result: Response<*>, fallback: String): String {
        val raw = runCatching { result.errorBody()?.string() }.getOrNull()
        if (!raw.isNullOrBlank()) {
            // An error body that isn't a JSON object falls back to the generic text. For example,
            // "Couldn't load your calls" with a 500 becomes "Couldn't load your calls (HTTP 500)".
            val json = runCatching { gson.fromJson(raw, Map::class.java) as? Map<*, *> }.getOrNull()
                ?: return "$fallback (HTTP ${result.code()})"
            val msg = json["error"]
            // Non-string values are stringified, so a numeric error of 42 becomes "42". A missing
            // or blank error falls through to the fallback.
            if (msg != null && !msg.toString().isBlank()) return msg.toString()
        }
        return "$fallback (HTTP ${result.code()})"
    }

    /** Customer confirms the appointment through its manage link. */
    suspend fun confirm(appointment: CustomerAppointment) =
        manage(appointment, "confirm") { api.confirm(it, emptyMap()) }

    /** Customer cancels the appointment through its manage link. */
    suspend fun cancel(appointment: CustomerAppointment) =
        manage(appointment, "cancel") { api.cancel(it, emptyMap()) }

    /** Customer accepts through the manage link. */
    suspend fun accept(appointment: CustomerAppointment) =
        manage(appointment, "accept") { api.accept(it, emptyMap()) }

    /** Customer rejects through the manage link. */
    suspend fun reject(appointment: CustomerAppointment) =
        manage(appointment, "reject") { api.reject(it, emptyMap()) }

    /** Customer-initiated reschedule. `date`/`time` are the proposed slot; blank [notes] are left out. */
    suspend fun propose(
        appointment: CustomerAppointment,
        date: String,
        time: String,
        notes: String?,
    ) = manage(appointment, "propose") { token ->
        val n = notes?.takeIf { !it.isBlank() }
        // A null or blank note leaves the key out entirely rather than sending it as null.
        val body = buildMap<String, Any?> {
            put("date", date)
            put("time", time)
            if (n != null) put("notes", n)
        }
        api.propose(token, body)
    }

    /**
     * Run a manage-link [action] for [appointment] and map the parsed
     * [CustomerActionResponse] to a LoadResult. On `ok` the returned row is normalised to a
     * [CustomerAppointment] keeping the manage token and the original raw row, and
     * patched into the in-memory cache so the list reflects the new status. Otherwise the
     * response's own error is used, falling back to the generic HTTP error.
     */
    private suspend fun manage(
        appointment: CustomerAppointment,
        actionLabel: String,
        action: suspend (String) -> Response<CustomerActionResponse>,
    ): LoadResult<CustomerAppointment?> {
        val token = appointment.manageToken
        // Checked before any request, so a blank token is never sent. The null httpCode marks this
        // as a local failure.
        if (token.isNullOrBlank()) return LoadResult.Error("This appointment has no manage link", null)
        return try {
            val call = action(token)
            val parsed = call.body()
            if (call.isSuccessful && parsed?.ok == true) {
                val updated = parsed.appointment
                    ?.fromMap()
                    ?.copy(manageToken = token, raw = appointment.raw)
                if (updated != null) {
                    // Only an existing entry with the same id is replaced; if the cache was
                    // cleared or never held this id, nothing is added.
                    cachedAppointments = cachedAppointments.map { if (it.id == updated.id) updated else it }
                }
                // Can be Ok(null) when the server reports ok but sends no row, or the row doesn't
                // map; callers must handle a null value.
                LoadResult.Ok(updated)
            } else {
                LoadResult.Error(
                    parsed?.error?.takeIf { it.isNotBlank() } ?: errorMessage(call, "Couldn't $actionLabel"),
                    call.code(),
                )
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            LoadResult.Error(e.message ?: "Network error", null)
        }
    }
}

/*
 * Wraps each Bridge HTTP call on TorriLixApi in a suspend function that turns the Retrofit
 * Response, or any thrown exception, into a BridgeResult, so callers branch on Ok, Unauthorized or
 * Error instead of catching exceptions. Every method tests in the same order: 401 first, then
 * success, then an Error carrying the HTTP code. Saving the Bridge settings and the answer,
 * decline and end POSTs also report failures to the shared AppIntegrityReporter; the other methods
 * only return results. The class keeps no state of its own beyond its two injected collaborators.
 */
package me.torrilix.merchant.feature.bridge

import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.toJsonMap
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * Bridge call client: presence heartbeat, incoming-call polling, call
 * sessions, ICE candidate exchange and the page's Bridge settings.
 *
 * A 401 maps to [BridgeResult.Unauthorized]; coroutine cancellation is
 * rethrown, any other exception becomes a [BridgeResult.Error] without a code.
 */
class BridgeRepository(
    private val api: TorriLixApi,
    private val integrityReporter: AppIntegrityReporter,
) {

    /** Sends one presence heartbeat. */
    suspend fun heartbeat(): BridgeResult<Unit> = try {
        // Success depends only on the HTTP status here; the body is never read, so any 2xx counts
        // as Ok.
        val result = api.sendPresence()
        when {
            result.code() == 401 -> BridgeResult.Unauthorized
            result.isSuccessful -> BridgeResult.Ok(Unit)
            else -> BridgeResult.Error(result.code(), "presence ${result.code()}")
        }
    } catch (cancel: CancellationException) {
        // Rethrowing lets a cancelled coroutine stop; otherwise the catch below would swallow the
        // cancellation and return an Error value.
        throw cancel
    } catch (e: Exception) {
        BridgeResult.Error(null, e.message ?: "Network error")
    }

    /** Owner-side: list of currently-ringing call sessions. */
    suspend fun incoming(): BridgeResult<List<BridgeRing>> = try {
        val result = api.getIncomingBridge()
        when {
            result.code() == 401 -> BridgeResult.Unauthorized
            // Success needs both a 2xx and ok == true in the body; a 2xx reply with ok false falls
            // to Error with the server's error text. Retrofit's body() is null on non-2xx, so
            // those replies always get the fixed message, e.g. HTTP 503 gives "(HTTP 503)".
            result.isSuccessful && result.body()?.ok == true ->
                BridgeResult.Ok(result.body()?.rings ?: emptyList())
            else -> BridgeResult.Error(result.code(), result.body()?.error ?: "No se pudieron cargar las llamadas (HTTP ${result.code()})")
        }
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (e: Exception) {
        BridgeResult.Error(null, e.message ?: "Network error")
    }

    /** Fetch the owner's pages. */
    suspend fun pages(): BridgeResult<List<me.torrilix.merchant.core.network.PageDto>> = try {
        val result = api.getPages()
        when {
            result.code() == 401 -> BridgeResult.Unauthorized
            // Unlike incoming, the error message never uses the server's text, and an ok reply
            // with no pages list yields an empty list.
            result.isSuccessful && result.body()?.ok == true ->
                BridgeResult.Ok(result.body()?.pages ?: emptyList())
            else -> BridgeResult.Error(
                result.code(),
                "No se pudieron cargar tus páginas (HTTP ${result.code()})",
            )
        }
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (e: Exception) {
        BridgeResult.Error(null, e.message ?: "Network error")
    }

    /** Polls the session's ICE candidates from the `since` cursor on. */
    suspend fun pollIce(since: Long, sessionId: String): BridgeResult<BridgeIceResponse> = try {
        // The API takes sessionId before since, the reverse of this method's parameter order.
        val result = api.getBridgeIce(sessionId, since)
        when {
            result.code() == 401 -> BridgeResult.Unauthorized
            // The !! relies on the ok check just before it, which can only be true when the body
            // is non-null.
            result.isSuccessful && result.body()?.ok == true -> BridgeResult.Ok(result.body()!!)
            else -> BridgeResult.Error(result.code(), "ice poll ${result.code()}")
        }
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (e: Exception) {
        BridgeResult.Error(null, e.message ?: "Network error")
    }

    /** POST one trickle-ICE candidate for the session. */
    suspend fun postIce(sessionId: String, candidate: String): BridgeResult<Unit> = try {
        val body = toJsonMap(mapOf("session_id" to sessionId, "candidate" to candidate))
        val result = api.postBridgeIce(body)
        when {
            result.code() == 401 -> BridgeResult.Unauthorized
            // As with heartbeat, only the status is checked.
            result.isSuccessful -> BridgeResult.Ok(Unit)
            else -> BridgeResult.Error(result.code(), "ice ${result.code()}")
        }
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (e: Exception) {
        BridgeResult.Error(null, e.message ?: "Network error")
    }

    /** Persist the Bridge settings (`owner_bridge_enabled`, `owner_bridge_phone`)
     *  to the page. Null arguments are left out; when both are null nothing
     *  is sent. Failures are reported through [AppIntegrityReporter]. */
    suspend fun saveBridgeConfig(pageId: String, enabled: Boolean?, phone: String?): BridgeResult<Unit> {
        // Values are Any because enabled is stored as an Int and phone as a String.
        val fields = mutableMapOf<String, Any>()
        // The Boolean is sent as a number, e.g. enabled = false puts owner_bridge_enabled = 0.
        if (enabled != null) fields["owner_bridge_enabled"] = if (enabled) 1 else 0
        // " 5551234 " is sent as "5551234"; a blank phone trims to "" and is still sent, since
        // only null is skipped.
        if (phone != null) fields["owner_bridge_phone"] = phone.trim()
        // With both arguments null this returns Ok without any network call or report.
        if (fields.isEmpty()) return BridgeResult.Ok(Unit)
        return try {
            val result = api.replacePage(pageId, toJsonMap(fields))
            when {
                // A 401 is not reported to the integrity reporter.
                result.code() == 401 -> BridgeResult.Unauthorized
                result.isSuccessful && result.body()?.ok == true -> BridgeResult.Ok(Unit)
                else -> {
                    // The detail holds only the status code, no server text.
                    integrityReporter.reportOperationError(
                        statusCode = result.code(),
                        operation = "bridge-config-save",
                        endpoint = "PUT /api/pages/:id",
                        detail = "HTTP ${result.code()} saving bridge flags".take(300),
                    )
                    BridgeResult.Error(
                        result.code(),
                        "No se pudo guardar (HTTP ${result.code()})",
                    )
                }
            }
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (e: Exception) {
            // Exceptions are reported with a null status and the exception's class name plus
            // message, e.g. "SocketTimeoutException: timeout", cut to 300 characters.
            integrityReporter.reportOperationError(
                statusCode = null,
                operation = "bridge-config-save",
                endpoint = "PUT /api/pages/:id",
                detail = "${e.javaClass.simpleName}: ${e.message}".take(300),
            )
            BridgeResult.Error(null, e.message ?: "Network error")
        }
    }

    /** Load one bridge call session. */
    suspend fun session(sessionId: String): BridgeResult<BridgeSessionResponse> = try {
        val result = api.getBridgeSession(sessionId)
        when {
            result.code() == 401 -> BridgeResult.Unauthorized
            // Same ok rule as incoming; the whole response body is returned to the caller.
            result.isSuccessful && result.body()?.ok == true -> BridgeResult.Ok(result.body()!!)
            else -> BridgeResult.Error(
                result.code(),
                result.body()?.error ?: "Sesión no disponible (HTTP ${result.code()})",
            )
        }
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (e: Exception) {
        BridgeResult.Error(null, e.message ?: "Network error")
    }

    /** Answer the session with the local SDP. */
    suspend fun answer(sessionId: String, sdp: String): BridgeResult<String?> =
        simplePost("bridge-answer", "POST /api/calls/bridge/sessions/:id/answer") {
            // The map is built inside the lambda, so an exception from toJsonMap is caught by
            // simplePost's try like a network failure.
            api.answerBridge(toJsonMap(mapOf("session_id" to sessionId, "sdp" to sdp)))
        }

    /** Decline the ringing session. */
    suspend fun decline(sessionId: String): BridgeResult<String?> =
        simplePost("bridge-decline", "POST /api/calls/bridge/sessions/:id/decline") {
            api.declineBridge(toJsonMap(mapOf("session_id" to sessionId)))
        }

    /** End the session. */
    suspend fun end(sessionId: String): BridgeResult<String?> =
        simplePost("bridge-end", "POST /api/calls/bridge/sessions/:id/end") {
            api.endBridge(toJsonMap(mapOf("session_id" to sessionId)))
        }

    /**
     * Common shape for the simple state-change POSTs (answer/decline/end) —
     * each returns `{ok, state}` so the VM can branch on the resolved state
     * without re-parsing the response.
     *
     * Server-side failures and thrown exceptions alike are routed through
     * [AppIntegrityReporter.reportOperationError] with the given operation
     * and endpoint; the detail is cut to 300 characters.
     */
    private suspend fun simplePost(
        operation: String,
        endpoint: String,
        call: suspend () -> Response<BridgeSimpleResponse>,
    ): BridgeResult<String?> = try {
        // The call runs inside the try, so whatever it throws reaches the catches below.
        val result = call()
        when {
            result.code() == 401 -> BridgeResult.Unauthorized
            result.isSuccessful && result.body()?.ok == true -> {
                // Ok can carry a null state if the body lacks one.
                BridgeResult.Ok(result.body()?.state)
            }
            else -> {
                // orEmpty keeps the detail readable, giving "HTTP 500: " when no error text came
                // back.
                val err = result.body()?.error.orEmpty()
                integrityReporter.reportOperationError(
                    statusCode = result.code(),
                    operation = operation,
                    endpoint = endpoint,
                    detail = "HTTP ${result.code()}: $err".take(300),
                )
                // The user message prefers the server's error text over the fixed Spanish
                // fallback.
                BridgeResult.Error(
                    result.code(),
                    result.body()?.error ?: "La acción falló (HTTP ${result.code()})",
                )
            }
        }
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (e: Exception) {
        // Unlike the earlier read methods, thrown exceptions here are reported before becoming an
        // Error.
        integrityReporter.reportOperationError(
            statusCode = null,
            operation = operation,
            endpoint = endpoint,
            detail = "${e.javaClass.simpleName}: ${e.message}".take(300),
        )
        // The Error has no code because no response was received.
        BridgeResult.Error(null, e.message ?: "Network error")
    }
}

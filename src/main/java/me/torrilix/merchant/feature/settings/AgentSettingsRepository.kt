/*
 * Wraps the two page calls of TorriLixApi into DepthResult values, so callers see no exception
 * other than cancellation. fetchPages loads the merchant's pages, and setToggle writes a single
 * switch. Both check for a 401 first and map it to Unauthorized, so an expired session is not
 * shown as a plain error. Only setToggle sends failures to the integrity reporter.
 */
package me.torrilix.merchant.feature.settings

import java.util.concurrent.CancellationException
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.PageDto
import me.torrilix.merchant.core.network.toJsonMap

/**
 * Data fetching and writes for the agent/cover switches: GET the merchant's
 * pages, then a single-key PUT /api/pages/:id per switch.
 */
class AgentSettingsRepository(
    private val api: TorriLixApi,
    private val integrityReporter: AppIntegrityReporter,
) {
    /** All this merchant's pages. */
    suspend fun fetchPages(): DepthResult<List<PageDto>> = try {
        val resp = api.getPages()
        when {
            resp.raw().code == 401 -> DepthResult.Unauthorized
            // Success needs both a 2xx status and ok == true in the body; a 200 with ok false or
            // no body falls through to Error. A null pages list becomes an empty list.
            resp.raw().isSuccessful && resp.body()?.ok == true -> {
                DepthResult.Ok(resp.body()?.pages ?: emptyList())
            }
            else -> DepthResult.Error(resp.raw().code, "No se pudieron cargar tus págin${'a'}s (HTTP ${resp.raw().code})")
        }
    } catch (e: Exception) {
        // Rethrown so coroutine cancellation still propagates instead of being turned into an
        // Error.
        if (e is CancellationException) throw e
        DepthResult.Error(null, e.message ?: "Network error")
    }

    /**
     * Persist one switch. PUT the single key as a JSON 0/1.
     */
    suspend fun setToggle(pageId: String, key: String, on: Boolean): DepthResult<Unit> = try {
        // The switch is sent as a number, not a boolean: key x with on = true sends {x: 1}, and
        // off sends {x: 0}.
        val body = mapOf<String, Any>(key to if (on) 1 else 0).toJsonMap()
        val resp = api.replacePage(pageId, body)
        when {
            resp.raw().code == 401 -> DepthResult.Unauthorized
            resp.raw().isSuccessful && resp.body()?.ok == true -> DepthResult.Ok(Unit)
            else -> {
                // Non-401 HTTP failures are reported before being returned, with the key in the
                // description so the failing switch can be identified.
                integrityReporter.reportOperationError(
                    responseCode = resp.raw().code,
                    operation = "agent-toggle-save",
                    route = "PUT /api/pages/:id",
                    errorDescription = "HTTP ${resp.raw().code} saving $key".take(300),
                )
                DepthResult.Error(resp.raw().code, "No se pudo guardar (HTTP ${resp.raw().code})")
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        integrityReporter.reportOperationError(
            responseCode = null,
            operation = "agent-toggle-save",
            route = "PUT /api/pages/:id",
            errorDescription = "${e::class.java.simpleName}: ${e.message}".take(300),
        )
        // Thrown failures are reported in the same way but carry no response code; a null message
        // becomes the generic "Network error".
        DepthResult.Error(null, e.message ?: "Network error")
    }
}

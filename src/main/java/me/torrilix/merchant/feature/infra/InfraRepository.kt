/*
 * Wraps the remote API's Cloudflare and infrastructure-key endpoints and turns each Retrofit
 * response into an InfraResult. Reads go through the private read helper, connects go through
 * write, and the two disconnect calls map their responses inline. Every path checks for HTTP 401
 * first, then for success, then falls back to Error. Coroutine cancellation is rethrown instead of
 * becoming an error, and only write reports failures to the integrity reporter.
 */
package me.torrilix.merchant.feature.infra

import java.util.concurrent.CancellationException
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.GenericOk
import me.torrilix.merchant.core.network.toJsonMap
import retrofit2.Response

/**
 * Infrastructure repository: Cloudflare and managed-infra key reads and writes,
 * mapped to [InfraResult].
 *
 * Failed writes are reported through [AppIntegrityReporter].
 */
class InfraRepository(
    private val api: TorriLixApi,
    private val integrityReporter: AppIntegrityReporter,
) {

    // ── Cloudflare ────────────────────────────────────────────────────────────
    suspend fun cfStatus(): InfraResult<CfStatusResponse?> =
        read { api.getCloudflareStatus() }

    suspend fun cfTemplate(): InfraResult<CfTemplateResponse?> =
        read { api.getCloudflareTemplateUrl() }

    // ── Keys (read + connect + verify + disconnect) ───────────────────────────
    suspend fun infraKeys(): InfraResult<InfraKeysResponse?> =
        read { api.getInfraProviderKeys() }

    /**
     * The slug becomes the target only when it is a non-blank String, so a missing, non-string or
     * empty merchant_slug reports a null target.
     */
    suspend fun cfConnect(body: Map<String, Any?>): InfraResult<CfConnectResponse> =
        // Only the merchant slug is reported as the target, never the token.
        write(
            operation = "cloudflare_connect",
            target = (body["merchant_slug"] as? String)?.takeIf { it.isNotBlank() },
        ) {
            // The whole caller-supplied map is forwarded as the JSON body.
            api.connectCloudflare(body.toJsonMap())
        }

    /**
     * Because this goes through read, a 2xx response with no body becomes an Error, not Ok(null).
     */
    suspend fun cfVerify(): InfraResult<CfConnectResponse?> =
        read { api.verifyCloudflare() }

    suspend fun cfDisconnect(): InfraResult<Unit> {
        return try {
            val res = api.disconnectCloudflare()
            when {
                res.code() == 401 -> InfraResult.Unauthorized
                // Success needs both a 2xx status and ok == true in the body, so a 200 with ok
                // false or no body yields "No se pudo desconectar (HTTP 200)". Unlike write,
                // failures here are not reported.
                res.isSuccessful && res.body()?.ok == true -> InfraResult.Ok(Unit)
                else -> InfraResult.Error("No se pudo desconectar (HTTP ${res.code()})")
            }
        } catch (e: Exception) {
            // Rethrowing lets the calling coroutine's cancellation propagate instead of surfacing
            // as a network error.
            if (e is CancellationException) throw e
            InfraResult.Error(e.message ?: "Network error")
        }
    }

    /**
     * The key travels in the JSON body, trimmed. Only the provider id is
     * reported as the target, never the key.
     */
    suspend fun keyConnect(provider: String, key: String): InfraResult<CfConnectResponse> =
        write(operation = "infra_key_connect", target = provider) {
            api.connectInfraKey(provider, mapOf("api_key" to key.trim()).toJsonMap())
        }

    suspend fun keyVerify(provider: String): InfraResult<CfConnectResponse?> =
        read { api.verifyInfraProviderKey(provider) }

    /**
     * Same mapping as cfDisconnect, scoped to one provider.
     */
    suspend fun keyDisconnect(provider: String): InfraResult<Unit> {
        return try {
            val res = api.disconnectInfraKey(provider)
            when {
                res.code() == 401 -> InfraResult.Unauthorized
                res.isSuccessful && res.body()?.ok == true -> InfraResult.Ok(Unit)
                else -> InfraResult.Error("No se pudo desconectar (HTTP ${res.code()})")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            InfraResult.Error(e.message ?: "Network error")
        }
    }

    /**
     * Maps a write response to an [InfraResult]: the body's error message and
     * probe are passed on, and failures are reported to [integrityReporter].
     */
    private suspend fun write(
        operation: String,
        target: String? = null,
        block: suspend () -> Response<CfConnectResponse>,
    ): InfraResult<CfConnectResponse> {
        return try {
            val res = block()
            when {
                res.code() == 401 -> InfraResult.Unauthorized
                // body() cannot be null here, because isOk == true already required a non-null
                // body.
                res.isSuccessful && res.body()?.isOk == true -> InfraResult.Ok(res.body()!!)
                else -> {
                    // Every non-2xx except 401 (handled above) and 422 is reported.
                    val code = res.code()
                    // The report text is capped at 300 characters; a 500 with no body reports
                    // "HTTP 500: ".
                    if (code != 422) {
                        integrityReporter.reportOperationError(
                            httpCode = code, operation = operation, target = target,
                            message = "HTTP $code: ${res.body()?.error.orEmpty()}".take(300),
                        )
                    }
                    // The server's error text takes precedence over the generic message, and probe
                    // stays null when the body or field is absent.
                    InfraResult.Error(
                        message = res.body()?.error ?: "La acción falló (HTTP $code)",
                        probe = res.body()?.probe,
                    )
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Every thrown exception except cancellation is reported as its class name plus
            // message, which prints "null" when the message is absent.
            integrityReporter.reportOperationError(
                operation = operation, target = target,
                message = "${e.javaClass.simpleName}: ${e.message}".take(300),
            )
            InfraResult.Error(e.message ?: "Network error")
        }
    }

    /** Maps a read response to an [InfraResult]; a missing body is an error. */
    private suspend fun <T : Any> read(
        block: suspend () -> Response<T>,
    ): InfraResult<T> {
        return try {
            val res = block()
            val body = res.body()
            when {
                res.code() == 401 -> InfraResult.Unauthorized
                // Because 401 is checked first, it is never treated as Ok, and a 2xx with an empty
                // body, such as 204, becomes an Error carrying that code.
                res.isSuccessful && body != null -> InfraResult.Ok(body)
                else -> InfraResult.Error("No se pudo cargar (HTTP ${res.code()})")
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            InfraResult.Error(e.message ?: "Network error")
        }
    }

}

/*
 * Wraps account, provider-key, transaction and billing calls into AccountResult values, so callers
 * see Unauthorized, Ok or Error instead of raw Retrofit responses or exceptions. Every call checks
 * for 401 first, then requires both an HTTP success and a body whose ok is true, and sends
 * anything else to Error with a message built by errorMessage. Only the key-writing calls (through
 * writeResult) and the billing checkout report failures to the integrity reporter. Coroutine
 * cancellation is rethrown; every other exception becomes Error with a null status.
 */
package me.torrilix.merchant.feature.account

import com.google.gson.Gson
import java.util.concurrent.CancellationException
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.MeResponse
import me.torrilix.merchant.core.network.toJsonMap
import retrofit2.Response

class AccountRepository(
    private val api: TorriLixApi,
    private val integrityReporter: AppIntegrityReporter,
) {
    /**
     * Used only by errorMessage to parse raw error bodies.
     */
    private val gson = Gson()

    suspend fun identity(): AccountResult<MeResponse> = try {
        val res = api.getMe()
        val body = res.body()
        when {
            // The 401 check comes before the success check, so an expired session always maps to
            // Unauthorized whatever the body holds.
            res.code() == 401 -> AccountResult.Unauthorized
            // A 200 whose body has ok false or null falls through to Error(200, …).
            res.isSuccessful && body?.ok == true -> AccountResult.Ok(body!!)
            else -> AccountResult.Error(res.code(), res.errorMessage())
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine still stops it, instead of the
        // cancellation becoming an Error result.
        throw e
    } catch (e: Exception) {
        AccountResult.Error(null, e.message ?: "Error de red")
    }

    suspend fun infraKeys(): AccountResult<List<InfraKeyRow>> = try {
        val res = api.getInfraKeys()
        val body = res.body()
        when {
            res.code() == 401 -> AccountResult.Unauthorized
            res.isSuccessful && body?.ok == true -> {
                val map = body?.providers.orEmpty()
                AccountResult.Ok(
                    AccountModelsKt.getInfraProviders().map { p -> p as InfraProviderInfo
                        // A provider missing from the server map yields a row with connected false
                        // and a null status and detail.
                        val dto = map[p.id]
                        InfraKeyRow(
                            info = p,
                            connected = dto?.connected == true,
                            status = dto?.status,
                            lastProbeDetail = dto?.lastProbe?.detail,
                        )
                    },
                )
            }
            else -> AccountResult.Error(res.code(), res.errorMessage())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AccountResult.Error(null, e.message ?: "Error de red")
    }

    /**
     * Shared by the three key-writing calls: it runs the given request, maps it like the read
     * calls do, and also reports each non-Ok outcome except 401 under the given operation and
     * endpoint labels.
     */
    suspend fun writeResult(
        operation: String,
        endpoint: String,
        call: suspend () -> Response<InfraKeyActionResponse>,
    ): AccountResult<InfraKeyActionResponse> = try {
        val res = call()
        val body = res.body()
        when {
            res.code() == 401 -> AccountResult.Unauthorized
            res.isSuccessful && body?.ok == true -> AccountResult.Ok(body!!)
            else -> {
                val message = res.errorMessage()
                // Only the reported copy is cut to 300 characters; the Error returned to the
                // caller keeps the full message.
                integrityReporter.reportOperationError(
                    statusCode = res.code(),
                    operation = operation,
                    endpoint = endpoint,
                    message = message.take(300),
                )
                AccountResult.Error(res.code(), message)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        integrityReporter.reportOperationError(
            statusCode = null,
            operation = operation,
            endpoint = endpoint,
            message = "${e.javaClass.simpleName}: ${e.message}".take(300),
        )
        AccountResult.Error(null, e.message ?: "Error de red")
    }

    suspend fun connectKey(provider: String, value: String): AccountResult<InfraKeyActionResponse> {
        // Leading and trailing whitespace is stripped before the key is sent as the api_key field.
        val clean = value.trim()
        return writeResult(
            "infra-key-connect",
            "POST /api/infra-keys/$provider",
        ) {
            api.connectInfraKeyForAccount(provider, mapOf("api_key" to clean).toJsonMap())
        }
    }

    suspend fun verifyKey(provider: String): AccountResult<InfraKeyActionResponse> =
        writeResult(
            "infra-key-verify",
            "PUT /api/infra-keys/$provider",
        ) { api.verifyInfraKey(provider) }

    suspend fun disconnectKey(provider: String): AccountResult<InfraKeyActionResponse> =
        writeResult(
            "infra-key-disconnect",
            "DELETE /api/infra-keys/$provider",
        ) { api.disconnectInfraKeyForAccount(provider) }

    suspend fun transactions(): AccountResult<List<TransactionRow>> = try {
        val res = api.getTransactions()
        val body = res.body()
        when {
            res.code() == 401 -> AccountResult.Unauthorized
            res.isSuccessful && body?.ok == true ->
                AccountResult.Ok(body?.transactions.orEmpty().mapNotNull { TransactionRow.fromMap(it) })
            else -> AccountResult.Error(res.code(), res.errorMessage())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AccountResult.Error(null, e.message ?: "Error de red")
    }

    suspend fun billingCheckoutUrl(): AccountResult<String> = try {
        val res = api.startBillingCheckout()
        val body = res.body()
        when {
            res.code() == 401 -> AccountResult.Unauthorized
            // An ok response with a null or blank url is treated as a failure and reported, so Ok
            // always carries a usable URL.
            res.isSuccessful && body?.ok == true && !body?.url.isNullOrBlank() ->
                AccountResult.Ok(body!!.url!!)
            else -> {
                val message = res.errorMessage()
                integrityReporter.reportOperationError(
                    statusCode = res.code(),
                    operation = "billing-checkout",
                    endpoint = "POST /api/billing/checkout",
                    message = message.take(300),
                )
                AccountResult.Error(res.code(), message)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        integrityReporter.reportOperationError(
            statusCode = null,
            operation = "billing-checkout",
            endpoint = "POST /api/billing/checkout",
            message = "${e.javaClass.simpleName}: ${e.message}".take(300),
        )
        AccountResult.Error(null, e.message ?: "Error de red")
    }

    /**
     * Extrae el error legible del cuerpo (campo `error` + `probe.detail`).
     * Sin mensaje en el cuerpo ⇒ mensaje genérico por status.
     */
    fun Response<*>.errorMessage(): String {
        (body() as? InfraKeyActionResponse)?.let { b ->
            b.probe?.detail?.takeIf { it.isNotBlank() }?.let { detail ->
                return b.error?.takeIf { it.isNotBlank() }?.let { "$it: $detail" } ?: detail
            }
            b.error?.takeIf { it.isNotBlank() }?.let { return it }
        }
        (body() as? BillingCheckoutResponse)?.error?.takeIf { it.isNotBlank() }?.let { return it }

        // Reading the error body can throw and consumes its stream, so it is read once and a
        // failure is treated as no body.
        val raw = runCatching { errorBody()?.string() }.getOrNull()
        if (!raw.isNullOrBlank()) {
            val obj = runCatching {
                @Suppress("UNCHECKED_CAST")
                gson.fromJson(raw, Map::class.java) as? Map<String, Any?>
            }.getOrNull()
            val error = obj?.get("error")?.toString()?.takeIf { it.isNotBlank() }
            // Only a nested probe object counts, and its key is matched by string form.
            val detail = (obj?.get("probe") as? Map<*, *>)
                ?.entries
                ?.firstOrNull { it.key.toString() == "detail" }
                ?.value
                ?.toString()
                ?.takeIf { it.isNotBlank() }
            // For example {"error":"E","probe":{"detail":"D"}} gives "E: D"; with only one field
            // present, that field alone is returned.
            if (error != null && detail != null) return "$error: $detail"
            if (error != null) return error
            if (detail != null) return detail
        }
        // Reached when no body field gives text, e.g. a 502 with an empty body gives "Algo salió
        // mal (HTTP 502)".
        return "Algo salió mal (HTTP ${code()})"
    }
}

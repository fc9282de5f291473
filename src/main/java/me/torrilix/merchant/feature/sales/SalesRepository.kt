/*
 * Turns the sales API calls into SalesResult values for listing purchases, checking whether the
 * purchase webhook secret is set, and saving that secret. Each call follows the same path: HTTP
 * 401 becomes Unauthorized, success plus an isOk body becomes Ok, and any other response becomes
 * Error with text from extractErrorMessage. Thrown exceptions become Error with a null code, but
 * cancellation is rethrown. Only setSecret also sends its failures to the integrity reporter.
 */
package me.torrilix.merchant.feature.sales

import com.google.gson.Gson
import retrofit2.Response

import java.util.concurrent.CancellationException
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.toJsonMap
/**
 * Capa de red de Ventas. Los errores al guardar el secreto se reportan al [AppIntegrityReporter].
 */
class SalesRepository(
    private val api: TorriLixApi,
    private val integrityReporter: AppIntegrityReporter,
) {
    /**
     * Used only by extractErrorMessage to read error bodies as a loose map.
     */
    private val gson = Gson()

    // ─────────────────────────────────────────────────────────────────────────
    // Parsing de error
    // ─────────────────────────────────────────────────────────────────────────

    fun extractErrorMessage(result: Response<*>): String {
        (result.body() as? PurchasesResponse)?.error?.let { if (it.isNotBlank()) return it }
        (result.body() as? PurchaseSecretResponse)?.error?.let { if (it.isNotBlank()) return it }
        // Reached only when neither typed body has a non-blank error. Reading the error body may
        // throw, and runCatching turns that into null.
        val raw = runCatching { result.errorBody()?.string() }.getOrNull()
        if (!raw.isNullOrBlank()) {
            // A generic map accepts any JSON object with an "error" key. Malformed or non-object
            // text yields null instead of throwing.
            val m = runCatching { gson.fromJson(raw, Map::class.java) as? Map<*, *> }.getOrNull()
            // A non-string error value is turned into text with toString.
            val msg = m?.get("error")?.toString()
            if (!msg.isNullOrBlank()) return msg
        }
        // Last fallback, so a 500 with an empty body gives "Algo salió mal (HTTP 500)".
        return "Algo salió mal (HTTP ${result.code()})"
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Fetch de purchases
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Lista de compras. Un [ownerId] nulo o en blanco se envía como null.
     */
    suspend fun list(ownerId: String?): SalesResult<List<Purchase>> {
        // For example, " abc " is sent as "abc", while null or "  " is sent as null.
        val clean = ownerId?.trim()?.takeIf { it.isNotBlank() }
        return try {
            val result = api.getOwnerPurchases(clean)
            val code = result.code()
            when {
                // Checked first, so a 401 never becomes Error, even if its body carries a message.
                code == 401 -> SalesResult.Unauthorized
                // Needs both a 2xx status and isOk true, so a 200 with isOk false falls through to
                // Error.
                result.isSuccessful && (result.body() as PurchasesResponse?)?.isOk == true -> {
                    // Rows that Purchase.fromMap maps to null are dropped, and a missing list
                    // gives Ok with an empty list.
                    val body = result.body() as PurchasesResponse?
                    val list = (body?.purchases ?: emptyList()).mapNotNull { Purchase.fromMap(it) }
                    SalesResult.Ok(list)
                }
                else -> SalesResult.Error(extractErrorMessage(result), code)
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the generic catch below
            // as a network error.
            throw e
        } catch (e: Exception) {
            // A null httpCode marks a transport failure rather than an HTTP error.
            SalesResult.Error(e.message ?: "Error de red", null)
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Secreto de compras
    // ─────────────────────────────────────────────────────────────────────────

    /** Indica si el secreto de compras está configurado. */
    suspend fun secretConfigured(): SalesResult<Boolean> = try {
        val result = api.getPurchaseWebhookSecret()
        val code = result.code()
        when {
            code == 401 -> SalesResult.Unauthorized
            // Unlike list, a non-2xx status is handled before the body is read.
            !result.isSuccessful -> SalesResult.Error(extractErrorMessage(result), code)
            else -> {
                // Ok(true) only when isConfigured is exactly true, so a null flag reads as not
                // configured.
                val body = result.body() as PurchaseSecretResponse?
                if (body?.isOk == true) SalesResult.Ok(body?.isConfigured == true)
                else SalesResult.Error(extractErrorMessage(result), code)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        SalesResult.Error(e.message ?: "Error de red", null)
    }

    /**
     * POST /api/owner/purchase-webhook-secret. Guarda el secreto; cualquier fallo se reporta
     * al integrity reporter.
     */
    suspend fun setSecret(secret: String): SalesResult<Unit> {
        val clean = secret.trim()
        // Blank input is rejected before any request is made, and it is not reported.
        if (clean.isEmpty()) return SalesResult.Error("Pega el secreto primero", null)
        return try {
            val body = mapOf("webhook_secret" to clean)
            val result = api.createPurchaseWebhookSecret(body.toJsonMap())
            val code = result.code()
            when {
                code == 401 -> SalesResult.Unauthorized
                result.isSuccessful && (result.body() as PurchaseSecretResponse?)?.isOk == true -> SalesResult.Ok(Unit)
                else -> {
                    val msg = extractErrorMessage(result)
                    // The message is cut to 300 characters, the same limit the exception path
                    // uses.
                    integrityReporter.reportOperationError(
                        httpCode = code,
                        operation = "sales-secret-set",
                        path = "POST /api/owner/purchase-webhook-secret",
                        errorMessageShort = msg.take(300),
                    )
                    SalesResult.Error(msg, code)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The exception class name is put in front of its message, for example
            // "SocketTimeoutException: timeout".
            integrityReporter.reportOperationError(
                httpCode = null,
                operation = "sales-secret-set",
                path = "POST /api/owner/purchase-webhook-secret",
                errorMessageShort = "${e::class.java.simpleName}: ${e.message}".take(300),
            )
            SalesResult.Error(e.message ?: "Error de red", null)
        }
    }
}

/*
 * Wraps the support-ticket endpoints of TorriLixApi so callers get a SupportResult instead of a
 * raw Retrofit Response or an exception. Every call follows the same path: local input checks, the
 * API call, an early Unauthorized on HTTP 401, then a success test on HTTP status plus the body's
 * ok flag. Any other outcome becomes an Error carrying the most specific message
 * extractErrorMessage can find. The write operations (reply, setStatus, create) also send each
 * failure to AppIntegrityReporter, while list and detail only return the error.
 */
package me.torrilix.merchant.feature.support

import com.google.gson.Gson
import retrofit2.Response

import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.CreateTicketRequest
import me.torrilix.merchant.core.network.CreateTicketResponse
import me.torrilix.merchant.core.network.toJsonMap
import java.util.UUID
import java.util.concurrent.CancellationException

class SupportRepository(
    private val api: TorriLixApi,
    private val integrityReporter: AppIntegrityReporter
) {
    /**
     * Used only to read raw error bodies, which have no typed model.
     */
    private val gson = Gson()

    /**
     * Extrae el mensaje de error más específico posible.
     *  1. El campo `error` del body tipado (si el backend lo trae).
     *  2. El `error` del errorBody crudo (a veces no coincide con el tipo).
     *  3. Un texto genérico con el código HTTP (nunca "Error HTTP XXX" pelado).
     */
    fun extractErrorMessage(result: Response<*>): String {
        // 1) Body tipado: cualquiera de los tipos de respuesta del feature.
        val typed = when (val b = result.body()) {
            is TicketDetailResponse -> b.error
            is SupportActionResponse -> b.error
            is CreateTicketResponse -> b.error
            else -> null
        }
        // A typed body usually exists only for a successful HTTP status, so this step mostly
        // catches 2xx replies whose ok flag is false but which still name an error.
        if (!typed.isNullOrBlank()) return typed

        // 2) errorBody crudo: GSON no tipado por si el backend manda un
        //    shape de error distinto al del éxito.
        val raw = runCatching { result.errorBody()?.string() }.getOrNull()
        if (!raw.isNullOrBlank()) {
            val map = runCatching {
                // Parsing into an untyped Map accepts any JSON object, so {"error":"Ticket
                // cerrado"} yields "Ticket cerrado". Text that is not JSON makes the parse fail,
                // and a JSON array makes the cast give null, so both end at step 3.
                gson.fromJson(raw, Map::class.java) as? Map<*, *>
            }.getOrNull()
            // toString means a non-string error value, such as a number, is still returned as
            // text.
            val msg = map?.get("error")?.toString()
            if (!msg.isNullOrBlank()) return msg
        }

        // 3) Fallback honesto: nunca "Unknown error" ni "Error HTTP XXX" pelado.
        return "Algo salió mal (HTTP ${result.code()})"
    }

    suspend fun list(): SupportResult<List<SupportTicket>> {
        return try {
            val result = api.getSupportTickets()
            val code = result.code()
            // 401 is tested before the success check so an expired session becomes Unauthorized
            // whatever the body holds.
            if (code == 401) return SupportResult.Unauthorized
            val body = result.body()
            if (result.isSuccessful && body != null && body.ok) {
                // Tickets that fromMap cannot build are dropped instead of failing the whole list,
                // and a missing tickets array gives an empty list.
                SupportResult.Ok(body.tickets.orEmpty().mapNotNull { SupportTicket.fromMap(it) })
            } else {
                SupportResult.Error(code, extractErrorMessage(result))
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating; without it the generic catch
            // below would turn a cancelled scope into an Error result.
            throw e
        } catch (e: Exception) {
            // Network and parse failures have no HTTP response, so the code is null, and the
            // fallback covers exceptions without a message.
            SupportResult.Error(null, e.message ?: "Error de red")
        }
    }

    suspend fun detail(id: String): SupportResult<SupportThread> {
        return try {
            val result = api.getSupportTicket(id)
            val code = result.code()
            if (code == 401) return SupportResult.Unauthorized
            val body = result.body()
            if (!result.isSuccessful || body == null || !body.ok) {
                return SupportResult.Error(code, extractErrorMessage(result))
            }
            // A response that passes the ok check but has no usable ticket is still an error, and
            // it keeps the HTTP code for the caller.
            val t = body.ticket?.let { SupportTicket.fromMap(it) }
                ?: return SupportResult.Error(code, "Respuesta incompleta del servidor")
            val msgs = body.messages.orEmpty().mapNotNull { SupportMessage.fromMap(it) }
            // Only the number of attachments is kept, and a missing list counts as zero.
            SupportResult.Ok(SupportThread(ticket = t, messages = msgs, attachmentCount = body.attachments?.size ?: 0))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SupportResult.Error(null, e.message ?: "Error de red")
        }
    }

    /**
     * Envía una respuesta al ticket. client_msg_id aleatorio con prefijo "sm_".
     */
    suspend fun reply(id: String, message: String): SupportResult<String> {
        // Checks run on the trimmed text, so a message of only spaces is rejected and 8005
        // characters with 10 trailing spaces pass as 7995.
        val body = message.trim()
        if (body.isEmpty()) return SupportResult.Error(null, "Escribe un mensaje primero")
        if (body.length > 8000) {
            return SupportResult.Error(
                null,
                "El mensaje es demasiado largo (máx. 8000)"
            )
        }
        return try {
            // A new random client_msg_id is built on every call, so a retried reply carries a
            // different id.
            val req = mapOf(
                "body" to body,
                "client_msg_id" to "sm_${UUID.randomUUID()}"
            ).toJsonMap()
            val result = api.postSupportMessage(id, req)
            val code = result.code()
            if (code == 401) return SupportResult.Unauthorized
            val r = result.body()
            if (result.isSuccessful && r != null && r.ok) {
                SupportResult.Ok(r.id ?: "")
            } else {
                val msg = extractErrorMessage(result)
                // Reports are capped at 300 characters and tagged with a fixed operation name and
                // route template, not the actual ticket id.
                integrityReporter.reportOperationError(
                    code, "support-reply", "POST /api/support/tickets/:id/messages", msg.take(300)
                )
                SupportResult.Error(code, msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            integrityReporter.reportOperationError(
                null, "support-reply", "POST /api/support/tickets/:id/messages",
                "${e.javaClass.simpleName}: ${e.message}".take(300)
            )
            SupportResult.Error(null, e.message ?: "Error de red")
        }
    }

    /**
     * Cambia el estado del ticket. Valida contra los estados conocidos
     * antes de la llamada.
     */
    suspend fun setStatus(id: String, status: String): SupportResult<String> {
        // SUPPORT_STATUSES is checked before any network call, so an unknown status never reaches
        // the server.
        if (status !in SUPPORT_STATUSES) {
            return SupportResult.Error(null, "Estado no válido: $status")
        }
        return try {
            val result = api.updateSupportTicket(id, mapOf("status" to status).toJsonMap())
            val code = result.code()
            if (code == 401) return SupportResult.Unauthorized
            val r = result.body()
            if (result.isSuccessful && r != null && r.ok) {
                // If a successful reply omits status, the requested status is returned.
                SupportResult.Ok(r.status ?: status)
            } else {
                val msg = extractErrorMessage(result)
                integrityReporter.reportOperationError(
                    code, "support-status", "PATCH /api/support/tickets/:id", msg.take(300)
                )
                SupportResult.Error(code, msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            integrityReporter.reportOperationError(
                null, "support-status", "PATCH /api/support/tickets/:id",
                "${e.javaClass.simpleName}: ${e.message}".take(300)
            )
            SupportResult.Error(null, e.message ?: "Error de red")
        }
    }

    /**
     * Crea un ticket. Validación local ANTES de la llamada.
     */
    suspend fun create(
        subject: String,
        type: String,
        description: String
    ): SupportResult<String> {
        val subjectClean = subject.trim()
        val bodyClean = description.trim()
        if (subjectClean.isEmpty()) return SupportResult.Error(null, "El asunto es obligatorio")
        if (bodyClean.isEmpty()) return SupportResult.Error(null, "El mensaje es obligatorio")
        return try {
            val req = CreateTicketRequest(
                subject = subjectClean.take(140),
                kind = if (type == "feature") "feature" else "problem",
                body = bodyClean.take(8000)
            )
            val result = api.createSupportTicket(req)
            val code = result.code()
            if (code == 401) return SupportResult.Unauthorized
            val r = result.body()
            if (result.isSuccessful && r != null && r.ok) {
                SupportResult.Ok(r.id ?: "")
            } else {
                val msg = extractErrorMessage(result)
                integrityReporter.reportOperationError(
                    code, "support-create", "POST /api/support/tickets", msg.take(300)
                )
                SupportResult.Error(code, msg)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The exception's class name is included so different kinds of failure can be told
            // apart in the report.
            integrityReporter.reportOperationError(
                null, "support-create", "POST /api/support/tickets",
                "${e.javaClass.simpleName}: ${e.message}".take(300)
            )
            SupportResult.Error(null, e.message ?: "Error de red")
        }
    }
}

/*
 * Wraps the exports endpoints and turns each HTTP response into a DepthResult: 401 becomes
 * Unauthorized, an accepted response becomes Ok, and anything else becomes Error with the HTTP
 * code and a Spanish message. Thrown exceptions become Error with a null code, except
 * cancellation, which is rethrown. Only the two write calls, exportToSheets and createSchedule,
 * report failures to the integrity reporter, with messages cut to 300 characters. The class keeps
 * no mutable state, so the calls can run in any order.
 */
package me.torrilix.merchant.feature.settings

import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.toJsonMap
import java.util.concurrent.CancellationException

/**
 * Read/write data access for the exports screen. Branches on 401 vs
 * other failures.
 */
class ExportsRepository(
    private val api: TorriLixApi,
    private val integrityReporter: AppIntegrityReporter,
) {

    suspend fun sheetsStatus(): DepthResult<Boolean> = try {
        val res = api.getSheetsStatus()
        when {
            res.code() == 401 -> DepthResult.Unauthorized
            // A missing body or a null isConnected gives Ok(false) rather than an error.
            res.isSuccessful -> DepthResult.Ok(res.body()?.isConnected == true)
            else -> DepthResult.Error(res.code(), "No se pudo comprobar Sheets (HTTP ${res.code()})")
        }
    } catch (e: Exception) {
        // Rethrowing cancellation lets coroutine cancellation keep propagating instead of showing
        // up as a network error.
        if (e is CancellationException) throw e
        DepthResult.Error(null, e.message ?: "Network error")
    }

    suspend fun jobs(): DepthResult<List<ExportJob>> = try {
        val res = api.getExportJobs()
        val body = res.body()
        when {
            res.code() == 401 -> DepthResult.Unauthorized
            // A 2xx status alone is not enough, because the body must also carry isOk true. A null
            // jobs list becomes an empty list.
            res.isSuccessful && body?.isOk == true -> DepthResult.Ok(body.jobs ?: emptyList())
            else -> DepthResult.Error(res.code(), "No se pudieron cargar las exportaciones (HTTP ${res.code()})")
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        DepthResult.Error(null, e.message ?: "Network error")
    }

    /** One-shot export to Google Sheets. */
    suspend fun exportToSheets(profile: String): DepthResult<SheetsExportResponse> = try {
        // The request body has the single key profile.
        val res = api.exportCallsToSheets(toJsonMap(mapOf("profile" to profile)))
        val body = res.body()
        when {
            res.code() == 401 -> DepthResult.Unauthorized
            res.isSuccessful && body?.isOk == true -> DepthResult.Ok(body)
            // The 409 branch is reached only for an actual 409 status. A 200 whose isOk is false
            // skips it and is reported in the else branch with code 200.
            res.code() == 409 ->
                DepthResult.Error(409, "Conecta Google Sheets primero (desde el panel web de TorriLix).")
            else -> {
                // HTTP failure: reported to the integrity reporter.
                integrityReporter.reportOperationError(
                    httpCode = res.code(),
                    operation = "export-sheets",
                    endpoint = "POST /api/calls/export/sheets",
                    message = "HTTP ${res.code()}: ${body?.error.orEmpty()}".take(300),
                )
                // The server's error text is shown if present. Otherwise the generic message with
                // the status is used.
                DepthResult.Error(
                    res.code(),
                    body?.error ?: "La exportación falló (HTTP ${res.code()})",
                )
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Transport failure.
        integrityReporter.reportOperationError(
            httpCode = null,
            operation = "export-sheets",
            endpoint = "POST /api/calls/export/sheets",
            message = "${e::class.java.simpleName}: ${e.message}".take(300),
        )
        // Transport failures carry a null code, which is how callers can tell them apart from HTTP
        // failures.
        DepthResult.Error(null, e.message ?: "Network error")
    }

    /** Schedules a recurring export. */
    suspend fun createSchedule(
        profile: String,
        format: String,
        frequency: String,
    ): DepthResult<String> {
        // The triple is unpacked as format, profile, frequency, which is not the parameter order,
        // so normalizeExportOptions must return its values in that order.
        val (normalizedFormat, normalizedProfile, normalizedFrequency) =
            normalizeExportOptions(profile, format, frequency)
        return try {
            val res = api.updateExportSchedule(
                toJsonMap(
                    mapOf(
                        "format" to normalizedFormat,
                        "profile" to normalizedProfile,
                        "frequency" to normalizedFrequency,
                    ),
                ),
            )
            val body = res.body()
            when {
                res.code() == 401 -> DepthResult.Unauthorized
                // A success without an id is treated as a failure, so a 200 with a missing id is
                // reported and returned as Error(200, …).
                res.isSuccessful && body?.isOk == true && body.id != null ->
                    DepthResult.Ok(body.id!!)
                else -> {
                    // HTTP failure: reported to the integrity reporter.
                    integrityReporter.reportOperationError(
                        httpCode = res.code(),
                        operation = "export-schedule-create",
                        endpoint = "POST /api/calls/export/schedule",
                        message = "HTTP ${res.code()}: ${body?.error.orEmpty()}".take(300),
                    )
                    DepthResult.Error(
                        res.code(),
                        body?.error ?: "No se pudo programar (HTTP ${res.code()})",
                    )
                }
            }
        } catch (e: Exception) {
            // Normalization runs outside the try, so an exception from it reaches the caller
            // unreported.
            if (e is CancellationException) throw e
            // Transport failure.
            integrityReporter.reportOperationError(
                httpCode = null,
                operation = "export-schedule-create",
                endpoint = "POST /api/calls/export/schedule",
                message = "${e::class.java.simpleName}: ${e.message}".take(300),
            )
            DepthResult.Error(null, e.message ?: "Network error")
        }
    }
}

/*
 * Fetches the analytics summary from the API and turns every outcome into an AnalyticsResult. A
 * 401 becomes Unauthorized. A successful response with ok true is mapped to an AnalyticsSummary.
 * Any other response, or a thrown exception, becomes an Error whose message is chosen by
 * resolveErrorMessage.
 */
package me.torrilix.merchant.feature.analytics

import com.google.gson.Gson
import java.util.concurrent.CancellationException
import me.torrilix.merchant.core.network.TorriLixApi
import retrofit2.Response

class AnalyticsRepository(
    private val api: TorriLixApi,
) {
    private val gson = Gson()

    suspend fun fetchSummary(days: Int, sessions: String?): AnalyticsResult<AnalyticsSummary> = try {
        // Clamps the day range, so 0 becomes 1 and 365 becomes 90.
        val safeDays = days.coerceIn(1, 90)
        // A blank or whitespace-only session string is passed on as null.
        val session = sessions?.trim()?.takeIf { it.isNotEmpty() }
        val apiResult = api.getAnalyticsSummary(safeDays, session)
        val body = apiResult.body()
        when {
            // Checked first, so a 401 gives Unauthorized whatever the body holds.
            apiResult.code() == 401 -> AnalyticsResult.Unauthorized
            apiResult.isSuccessful && body?.ok == true ->
                AnalyticsResult.Ok(body.toAnalyticsSummary())
            else -> {
                val message = resolveErrorMessage(apiResult)
                AnalyticsResult.Error(
                    httpCode = apiResult.code(),
                    message = message
                )
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not reported as an Error.
        throw e
    } catch (t: Exception) {
        AnalyticsResult.Error(
            httpCode = null,
            message = t.message ?: "Error de red"
        )
    }

    private fun resolveErrorMessage(result: Response<AnalyticsSummaryResponse>): String {
        // Tries the parsed body's error first, then the error body's JSON "error" field, then a
        // message built from the HTTP code.
        result.body()?.error?.let { msg -> if (msg.isNotBlank()) return msg }
        val bodyStr = runCatching { result.errorBody()?.string() }.getOrNull()
        if (!bodyStr.isNullOrBlank()) {
            val parsed = runCatching {
                // A body that is not a JSON object gives null here, and the code falls back to the
                // HTTP-code message.
                gson.fromJson(bodyStr, Map::class.java) as? Map<*, *>
            }.getOrNull()
            val err = parsed?.get("error")?.toString()
            if (!err.isNullOrBlank()) return err
        }
        return "No se pudo cargar el resumen (HTTP ${result.code()})"
    }
}

/*
 * Wraps the TorriLixApi endpoints used by the calls feature. Each request turns HTTP 401 into
 * SessionExpiredException and any other failed status into IOException before reading the body.
 * Call details are written to CallLogDao through cacheCalls, and that same method is handed to
 * CallsPagingSource as its cache callback. Exports are streamed into a timestamped file under the
 * app cache directory.
 */
package me.torrilix.merchant.feature.calls

import me.torrilix.merchant.core.network.PageDto
import android.content.Context
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import me.torrilix.merchant.core.data.CallLogDao
import me.torrilix.merchant.core.data.CallLogEntity
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.CallDetailResponse
import me.torrilix.merchant.core.network.CallDto
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.CommunicationsResponse
import me.torrilix.merchant.core.network.PagesResponse

class CallsRepository(
    private val api: TorriLixApi,
    private val callLogDao: CallLogDao,
    private val context: Context,
    private val integrityReporter: AppIntegrityReporter,
) {
    /**
     * Used here only to store each cached call as JSON in rawJson.
     */
    private val gson: Gson = Gson()

    fun createPagingSource(
        callerSearch: String?,
        pageId: String?,
        onSessionExpired: () -> Unit,
    ): CallsPagingSource =
        CallsPagingSource(
            api,
            ::cacheCalls,
            callerSearch?.trim()?.takeIf { it.isNotBlank() },
            pageId,
            onSessionExpired,
            { code, message ->
                integrityReporter.reportEndpointLoadError("/api/calls", code, message.orEmpty())
            },
        )

    suspend fun pages(): List<PageDto> {
        val response = api.getPages()
        when {
            // The 401 check comes first because 401 also fails isSuccessful and would otherwise
            // surface as a plain IOException.
            response.code() == 401 -> throw SessionExpiredException()
            !response.isSuccessful -> throw IOException("Pages failed: HTTP ${response.code()}")
        }
        // A missing body or a missing pages list both give an empty list.
        return response.body()?.pages.orEmpty()
    }

    suspend fun callDetail(callId: String): CallDto? {
        val response = api.getCallDetail(callId)
        when {
            response.code() == 401 -> throw SessionExpiredException()
            !response.isSuccessful -> throw IOException("Call detail failed: HTTP ${response.code()}")
        }
        val call = response.body()?.call
        // Only a call with an id is cached, but the call is returned either way.
        if (call?.id != null) cacheCalls(listOf(call))
        return call
    }

    suspend fun bridgeInfo(callId: String): CallBridgeCall? {
        val response = api.getCallBridge(callId)
        when {
            response.code() == 401 -> throw SessionExpiredException()
            !response.isSuccessful -> throw IOException("Bridge info failed: HTTP ${response.code()}")
        }
        return response.body()?.call
    }

    suspend fun communications(callId: String): List<CommunicationDto> {
        val response = api.getCallCommunications(callId)
        when {
            response.code() == 401 -> throw SessionExpiredException()
            !response.isSuccessful -> throw IOException("Communications failed: HTTP ${response.code()}")
        }
        // Each entry is an untyped map. Where two or three keys are listed, the first non-null one
        // wins, and a value of the wrong type becomes null.
        return response.body()?.communications.orEmpty().map { entry ->
            CommunicationDto(
                id = entry["id"] as? String,
                channel = (entry["channel"] ?: entry["type"]) as? String,
                direction = entry["direction"] as? String,
                body = (entry["body"] ?: entry["message"] ?: entry["text"]) as? String,
                transcript = entry["transcript"] as? String,
                createdAt = (entry["created_at"] ?: entry["createdAt"]) as? String,
                durationSeconds = ((entry["duration_seconds"] ?: entry["durationSeconds"]) as? Number)
                    ?.toInt(),
                communicationType = entry["communication_type"] as? String,
                commStatus = entry["status"] as? String,
                audioRecordingUrl = (entry["audio_recording_url"] as? String)?.takeIf { !it.isNullOrBlank() },
                hasAudio = (entry["has_audio"] as? Number)?.toInt() == 1 || entry["has_audio"] == true,
            )
        }
    }

    /**
     * Downloads the backend-generated export for the given filters and returns the local file.
     * [format] is "csv" or "xlsx".
     */
    suspend fun exportCalls(format: String, filters: Map<String, String>): File {
        // This is checked before any network request and throws IllegalArgumentException.
        require(format == "csv" || format == "xlsx") { "format must be csv or xlsx" }
        // The filters are copied first, so the caller's map is left unchanged. Any "format" entry
        // already in filters is replaced.
        val params = filters.toMutableMap().apply { put("format", format) }
        val response = api.downloadCallsExport(params)
        when {
            response.code() == 401 -> throw SessionExpiredException()
            !response.isSuccessful -> throw IOException("Export failed: HTTP ${response.code()}")
        }
        val body = response.body() ?: throw IOException("Export returned an empty body")
        val dir = File(context.cacheDir, "exports").apply { mkdirs() }
        // The millisecond timestamp keeps repeated exports from reusing one name.
        val file = File(dir, "calls-export-${System.currentTimeMillis()}.$format")
        // Both streams are closed by use, even when the copy throws.
        body.byteStream().use { input -> file.outputStream().use { output -> input.copyTo(output) } }
        return file
    }

    private suspend fun cacheCalls(calls: List<CallDto>) {
        val entities = calls
            .mapNotNull { call ->
                val id = call.id ?: return@mapNotNull null
                CallLogEntity(
                    id = id,
                    pageId = call.pageId,
                    callerName = call.callerName,
                    callerPhone = call.callerPhone,
                    summary = call.summary,
                    createdAt = call.createdAt,
                    rawJson = gson.toJson(call),
                )
            }
        // An empty list skips the DAO call entirely.
        if (entities.isEmpty()) return
        // Insert failures are swallowed, so caching never fails the request that fetched the
        // calls.
        runCatching { callLogDao.insertAll(entities) }
    }
}

/*
 * Uploads one pending voicemail recording, found by the id passed in the work input, to the
 * backend. doWork loads the database row, reads and size-checks the audio file, base64-encodes it
 * into a JSON body and posts it for the row's call. The row and file are removed on confirmed
 * success, on a missing file or on oversize. Otherwise the attempt count is increased and
 * WorkManager retries. enqueue must be called only after the row is stored, because a missing row
 * ends the work at once.
 */
package me.torrilix.merchant.core.work

import android.content.Context
import android.util.Base64

import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

import me.torrilix.merchant.core.data.AppDatabase
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.network.GenericOk
import me.torrilix.merchant.core.network.toJsonMap

/**
 * Выгружает отложенную голосовую запись звонка на backend.
 */
@HiltWorker
class UploadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val db: AppDatabase,
    private val api: TorriLixApi,
    private val integrityReporter: AppIntegrityReporter,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // A missing id or row returns failure, not retry, so the work is not rescheduled.
        val pendingId = inputData.getString(KEY_PENDING_ID) ?: return Result.failure()
        val dao = db.pendingVoicemailDao()
        val row = dao.findById(pendingId) ?: return Result.failure()
        val file = File(row.filePath)
        // Deleting the row keeps a recording whose file is gone from staying queued.
        if (!file.exists()) {
            dao.deleteById(pendingId)
            return Result.failure()
        }
        return try {
            val bytes = file.readBytes()
            // The limit applies to raw bytes before encoding. Base64 grows the size by 4/3, so
            // 1,100,000 bytes become 1,466,668 characters.
            if (bytes.size > MAX_BYTES) {
                dao.deleteById(pendingId)
                runCatching { file.delete() }
                return Result.failure()
            }
            val body = mapOf(
                "audio_base64" to Base64.encodeToString(bytes, Base64.NO_WRAP),
                "mime_type" to row.mimeType,
                "duration_seconds" to row.durationSec,
            ).toJsonMap()
            val resp = api.postCallVoicemail(row.callId, body)
            val code = resp.code()
            // Success needs both a 2xx status and ok == true in the body. A 200 with ok false or
            // an empty body follows the error path.
            if (resp.isSuccessful && resp.body()?.ok == true) {
                // Backend сохранил запись — можно стирать локальный файл.
                dao.deleteById(pendingId)
                runCatching { file.delete() }
                Result.success()
            } else {
                integrityReporter.reportOperationError(
                    httpCode = code,
                    kind = "voicemail-send",
                    path = "POST /api/calls/:id/voicemail",
                    detail = "voicemail upload HTTP $code",
                )
                dao.incrementAttempts(pendingId)
                // runAttemptCount is 0 on the first run, so runs 0, 1 and 2 retry and the fourth
                // run gives up.
                if (runAttemptCount < MAX_ATTEMPTS) Result.retry() else Result.failure()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            integrityReporter.reportOperationError(
                httpCode = null,
                kind = "voicemail-send",
                path = "POST /api/calls/:id/voicemail",
                detail = "${e.javaClass.simpleName}: ${e.message}".take(300),
            )
            // Wrapped so that a database error here still lets the method return retry or failure.
            runCatching { dao.incrementAttempts(pendingId) }
            if (runAttemptCount < MAX_ATTEMPTS) Result.retry() else Result.failure()
        }
    }

    companion object {
        /** Upload size limit in bytes. */
        private const val MAX_BYTES: Int = 1_100_000
        private const val MAX_ATTEMPTS: Int = 3
        const val KEY_PENDING_ID: String = "pending_id"

        /**
         * Retries back off exponentially from 30 seconds, and runs wait until the network is
         * connected.
         */
        fun enqueue(context: Context, pendingId: String) {
            val request = OneTimeWorkRequestBuilder<UploadWorker>()
                .setInputData(workDataOf(KEY_PENDING_ID to pendingId))
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build()
            // Уникальное имя на pendingId: повторная постановка заменяет прежнюю задачу.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "voicemail-$pendingId",
                ExistingWorkPolicy.REPLACE,
                request,
            )
        }
    }
}

/*
 * Runs the update check once a day in the background through WorkManager, calling checkNow with
 * the PERIODIC trigger and the current time. The job runs only with a connected network, and
 * schedule enqueues it under a unique name with KEEP, so calling schedule again leaves an already
 * queued job and its timing unchanged.
 */
package me.torrilix.merchant.core.update

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker.Result
import java.util.concurrent.TimeUnit

/**
 * Periodic daily update-check job (WorkManager). Always reports success, even when the
 * check fails.
 */
class UpdateCheckWorker(
    context: Context,
    params: WorkerParameters,
    private val updateManager: UpdateManager,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Any exception thrown by checkNow is caught and dropped, so WorkManager never schedules a
        // retry from this run.
        runCatching { updateManager.checkNow(UpdateTrigger.PERIODIC, System.currentTimeMillis()) }
        return Result.success()
    }

    companion object {
        const val UNIQUE_NAME = "update-check-daily"

        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<UpdateCheckWorker>(
                repeatInterval = 1L, repeatIntervalTimeUnit = TimeUnit.DAYS,
            ).setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build(),
            ).build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(UNIQUE_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}

/*
 * Implements UploadWorker's assisted factory by hand. WorkManager passes the context and
 * parameters, and create fills in the database, API client and integrity reporter from Providers.
 * Their lookup is deferred until a worker is actually built.
 */
package me.torrilix.merchant

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider

import me.torrilix.merchant.core.data.AppDatabase
import me.torrilix.merchant.core.integrity.AppIntegrityReporter
import me.torrilix.merchant.core.network.TorriLixApi
import me.torrilix.merchant.core.work.UploadWorker
import me.torrilix.merchant.core.work.UploadWorker_AssistedFactory

/** Builds an [UploadWorker] with dependencies taken from their providers. */
class UploadWorkerAssistedFactory @Inject constructor(
    private val db: Provider<AppDatabase>,
    private val api: Provider<TorriLixApi>,
    private val appIntegrityReporter: Provider<AppIntegrityReporter>,
) : UploadWorker_AssistedFactory {
    /**
     * The arguments are positional, so their order must follow UploadWorker's constructor.
     */
    override fun create(
        context: Context,
        workerParams: WorkerParameters,
    ): ListenableWorker = UploadWorker(context, workerParams, db.get(), api.get(), appIntegrityReporter.get())
}

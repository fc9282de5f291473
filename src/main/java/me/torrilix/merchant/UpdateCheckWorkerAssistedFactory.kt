/*
 * Implements the UpdateCheckWorker assisted factory by hand. WorkManager supplies the context and
 * parameters, and each create call takes an UpdateManager from the injected Provider. The manager
 * is therefore resolved only when a worker is built, not when the factory is constructed.
 */
package me.torrilix.merchant

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider

import me.torrilix.merchant.core.update.UpdateCheckWorker
import me.torrilix.merchant.core.update.UpdateCheckWorker_AssistedFactory
import me.torrilix.merchant.core.update.UpdateManager

/**
 * Builds an [UpdateCheckWorker] with an [UpdateManager] taken from its provider.
 */
class UpdateCheckWorkerAssistedFactory @Inject constructor(
    private val updateManager: Provider<UpdateManager>
) : UpdateCheckWorker_AssistedFactory {
    override fun create(
        context: Context,
        workerParams: WorkerParameters,
    ): ListenableWorker = UpdateCheckWorker(context, workerParams, updateManager.get())
}

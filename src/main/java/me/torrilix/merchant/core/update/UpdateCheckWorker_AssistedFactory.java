package me.torrilix.merchant.core.update;

import androidx.hilt.work.WorkerAssistedFactory;


/**
 * Binds UpdateCheckWorker creation to the WorkerAssistedFactory contract without adding any methods.
 */
public interface UpdateCheckWorker_AssistedFactory extends WorkerAssistedFactory {
}

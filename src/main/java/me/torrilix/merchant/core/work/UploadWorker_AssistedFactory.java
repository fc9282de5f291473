package me.torrilix.merchant.core.work;

import androidx.hilt.work.WorkerAssistedFactory;


/**
 * Adds no methods of its own; everything it offers is inherited from WorkerAssistedFactory.
 */
public interface UploadWorker_AssistedFactory extends WorkerAssistedFactory {
}

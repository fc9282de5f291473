package me.torrilix.merchant.core.work;

import s0.c_2;

/**
 * Adds no methods of its own; everything it offers is inherited from c_2.
 */
public interface UploadWorker_AssistedFactory extends c_2 {
}

package me.torrilix.merchant.core.update;

import s0.c_2;

/**
 * Binds UpdateCheckWorker creation to the c_2 contract without adding any methods.
 */
public interface UpdateCheckWorker_AssistedFactory extends c_2 {
}

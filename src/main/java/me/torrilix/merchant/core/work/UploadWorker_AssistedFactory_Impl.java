/*
 * Forwards create to delegateFactory, passing the context and worker parameters unchanged and
 * returning the UploadWorker it builds as a ListenableWorker.
 */
package me.torrilix.merchant.core.work;

import androidx.work.ListenableWorker;


import android.content.Context;

import androidx.work.WorkerParameters;

public final class UploadWorker_AssistedFactory_Impl implements UploadWorker_AssistedFactory {
  private UploadWorker_Factory delegateFactory;

  @Override
  public final ListenableWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.create(context, parameters);
  }

}

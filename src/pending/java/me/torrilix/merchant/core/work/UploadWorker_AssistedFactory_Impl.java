package me.torrilix.merchant.core.work;

import W1.s_2;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class UploadWorker_AssistedFactory_Impl implements UploadWorker_AssistedFactory {
  private UploadWorker_Factory delegateFactory;

  /**
   * Passes the context and parameters straight to UploadWorker_Factory, which builds a new
   * UploadWorker on each call.
   */
  @Override
  public final s_2 a(Context context, WorkerParameters parameters) {
    return delegateFactory.create(context, parameters);
  }

}

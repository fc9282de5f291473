/*
 * Meets the WorkerAssistedFactory contract by forwarding each create call to
 * UpdateCheckWorker_Factory.createWorker. The worker gets its context and WorkerParameters from
 * the caller and its UpdateManager from the delegate's provider.
 */
package me.torrilix.merchant.core.update;

import androidx.work.ListenableWorker;


import android.content.Context;

import androidx.work.WorkerParameters;

public final class UpdateCheckWorker_AssistedFactory_Impl implements UpdateCheckWorker_AssistedFactory {
  private UpdateCheckWorker_Factory delegateFactory;

  public UpdateCheckWorker_AssistedFactory_Impl(UpdateCheckWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ListenableWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.createWorker(context, workerParams);
  }
}

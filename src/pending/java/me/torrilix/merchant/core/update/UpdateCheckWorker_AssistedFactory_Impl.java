package me.torrilix.merchant.core.update;

import W1.s_2;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class UpdateCheckWorker_AssistedFactory_Impl implements UpdateCheckWorker_AssistedFactory {
  private UpdateCheckWorker_Factory delegateFactory;

  @Override
  public final s_2 a(Context context, WorkerParameters workerParams) {
    return delegateFactory.createWorker(context, workerParams);
  }
}

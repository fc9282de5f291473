package me.torrilix.merchant.core.update;

import android.content.Context;

import androidx.work.WorkerParameters;

import y4.b_2;

public final class UpdateCheckWorker_Factory {
  private b_2 updateManagerProvider;

  /**
   * Each worker gets the UpdateManager the provider returns at creation time; this factory caches
   * nothing.
   */
  public final UpdateCheckWorker createWorker(Context appContext, WorkerParameters params) {
    UpdateManager updateManager = (UpdateManager) updateManagerProvider.get();
    return new UpdateCheckWorker(appContext, params, updateManager);
  }
}

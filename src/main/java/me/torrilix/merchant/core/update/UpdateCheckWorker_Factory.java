/*
 * Builds UpdateCheckWorker instances by combining the context and WorkerParameters passed on each
 * call with an UpdateManager taken from the injected provider.
 */
package me.torrilix.merchant.core.update;

import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;


public final class UpdateCheckWorker_Factory {
  private Provider updateManagerProvider;

  public UpdateCheckWorker_Factory(Provider updateManagerProvider) {
    this.updateManagerProvider = updateManagerProvider;
  }

  public final UpdateCheckWorker createWorker(Context appContext, WorkerParameters params) {
    // Fetched on every call, so whether workers share one manager depends on the provider's scope.
    UpdateManager updateManager = (UpdateManager) updateManagerProvider.get();
    return new UpdateCheckWorker(appContext, params, updateManager);
  }
}

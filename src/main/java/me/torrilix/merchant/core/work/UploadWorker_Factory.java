/*
 * Builds an UploadWorker from the caller's context and parameters plus a database, API client and
 * integrity reporter, each pulled from its Provider and cast afresh on every create call.
 */
package me.torrilix.merchant.core.work;

import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import me.torrilix.merchant.core.data.AppDatabase;
import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;


public final class UploadWorker_Factory {
  private Provider dbProvider;

  private Provider apiProvider;

  private Provider integrityReporterProvider;

  public final UploadWorker create(Context context, WorkerParameters params) {
    return new UploadWorker(context, params, (AppDatabase) this.dbProvider.get(), (TorriLixApi) this.apiProvider.get(), (AppIntegrityReporter) this.integrityReporterProvider.get());
  }
}

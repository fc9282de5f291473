/*
 * Dagger factory that constructs a new CallsRepository on each get(). It takes the API client, the
 * call-log DAO, the Android Context and the integrity reporter from the four providers it stores.
 */
package me.torrilix.merchant.feature.calls;

import dagger.internal.Provider;

import android.content.Context;

import me.torrilix.merchant.core.data.CallLogDao;
import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;

public final class CallsRepository_Factory implements dagger.internal.Factory {
  private Provider apiProvider;

  private Provider callLogDaoProvider;

  private Provider contextProvider;

  private Provider integrityReporterProvider;

  public CallsRepository_Factory(Provider apiProvider, Provider callLogDaoProvider,
      Provider contextProvider, Provider integrityReporterProvider) {
    this.apiProvider = apiProvider;
    this.callLogDaoProvider = callLogDaoProvider;
    this.contextProvider = contextProvider;
    this.integrityReporterProvider = integrityReporterProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the repository's constructor order: api, DAO, context, reporter. Swapping
    // providers in this factory's constructor would make these casts throw ClassCastException.
    return new CallsRepository((TorriLixApi) apiProvider.get(), (CallLogDao) callLogDaoProvider.get(), (Context) contextProvider.get(), (AppIntegrityReporter) integrityReporterProvider.get());
  }
}

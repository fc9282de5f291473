/*
 * Dagger factory that builds a new AccountRepository on every get call from the API client and
 * integrity reporter yielded by the two providers passed to its constructor.
 */
package me.torrilix.merchant.feature.account;

import dagger.internal.Provider;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;


public final class AccountRepository_Factory implements dagger.internal.Factory {
  private Provider apiProvider;

  private Provider integrityReporterProvider;

  public AccountRepository_Factory(Provider apiProvider, Provider integrityReporterProvider) {
    this.apiProvider = apiProvider;
    this.integrityReporterProvider = integrityReporterProvider;
  }

  @Override
  public final Object get() {
    // A provider yielding another type fails here with ClassCastException.
    return new AccountRepository((TorriLixApi) apiProvider.get(), (AppIntegrityReporter) integrityReporterProvider.get());
  }
}

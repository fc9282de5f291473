/*
 * Dagger factory that builds a new CallDetailViewModel on each get() call, taking a
 * CallsRepository and an AppIntegrityReporter from the two providers passed to its constructor.
 */
package me.torrilix.merchant.feature.calls;

import dagger.internal.Provider;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;

public final class CallDetailViewModel_Factory implements dagger.internal.Factory {
  private Provider repositoryProvider;

  private Provider integrityReporterProvider;

  public CallDetailViewModel_Factory(Provider repositoryProvider,
      Provider integrityReporterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.integrityReporterProvider = integrityReporterProvider;
  }

  @Override
  public Object get() {
    // Both providers are asked again on every call, so whether instances are shared depends on
    // their own scoping.
    return new CallDetailViewModel((CallsRepository) repositoryProvider.get(), (AppIntegrityReporter) integrityReporterProvider.get());
  }
}

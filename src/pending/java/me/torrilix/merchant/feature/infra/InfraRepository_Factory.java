package me.torrilix.merchant.feature.infra;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;
import inject.Provider;

public final class InfraRepository_Factory implements Provider<InfraRepository> {
  private Provider<TorriLixApi> apiProvider;

  private Provider<AppIntegrityReporter> integrityReporterProvider;

  public InfraRepository_Factory(Provider<TorriLixApi> apiProvider,
      Provider<AppIntegrityReporter> integrityReporterProvider) {
    this.apiProvider = apiProvider;
    this.integrityReporterProvider = integrityReporterProvider;
  }

  @Override
  public InfraRepository get() {
    // Builds a new repository per call; the API and integrity reporter are passed in constructor
    // order.
    return new InfraRepository(apiProvider.get(), integrityReporterProvider.get());
  }
}

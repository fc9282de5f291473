package me.torrilix.merchant.feature.infra;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;

public final class InfraRepository_Factory implements dagger.internal.Factory<InfraRepository> {
  private dagger.internal.Provider<TorriLixApi> apiProvider;

  private dagger.internal.Provider<AppIntegrityReporter> integrityReporterProvider;

  public InfraRepository_Factory(dagger.internal.Provider<TorriLixApi> apiProvider,
      dagger.internal.Provider<AppIntegrityReporter> integrityReporterProvider) {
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

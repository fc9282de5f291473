/*
 * Builds AgentSettingsRepository objects for injection. get() fetches a TorriLixApi and then an
 * AppIntegrityReporter from the two stored providers and constructs a new repository from them. No
 * instance is cached here, so each call produces a separate repository.
 */
package me.torrilix.merchant.feature.settings;

import me.torrilix.merchant.core.integrity.AppIntegrityReporter;
import me.torrilix.merchant.core.network.TorriLixApi;

public final class AgentSettingsRepository_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider apiProvider;

  private dagger.internal.Provider integrityReporterProvider;

  public AgentSettingsRepository_Factory(dagger.internal.Provider apiProvider,
      dagger.internal.Provider integrityReporterProvider) {
    this.apiProvider = apiProvider;
    this.integrityReporterProvider = integrityReporterProvider;
  }

  @Override
  public final Object get() {
    TorriLixApi api = (TorriLixApi) apiProvider.get();
    AppIntegrityReporter integrityReporter = (AppIntegrityReporter) integrityReporterProvider.get();
    return new AgentSettingsRepository(api, integrityReporter);
  }
}

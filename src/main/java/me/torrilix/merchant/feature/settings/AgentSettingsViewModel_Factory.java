/*
 * Builds AgentSettingsViewModel objects. Each get() takes an AgentSettingsRepository from the
 * stored provider and passes it to a newly constructed view model, with no caching in this class.
 */
package me.torrilix.merchant.feature.settings;

public final class AgentSettingsViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  public AgentSettingsViewModel_Factory(dagger.internal.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    AgentSettingsRepository repository = (AgentSettingsRepository) repositoryProvider.get();
    return new AgentSettingsViewModel(repository);
  }
}

package me.torrilix.merchant.feature.settings;

public final class AgentSettingsViewModel_Factory implements y4.b_2 {
  private y4.b_2 repositoryProvider;

  public AgentSettingsViewModel_Factory(y4.b_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call builds a new AgentSettingsViewModel around whatever repository the provider returns
   * at that moment.
   */
  @Override
  public final Object get() {
    AgentSettingsRepository repository = (AgentSettingsRepository) repositoryProvider.get();
    return new AgentSettingsViewModel(repository);
  }
}

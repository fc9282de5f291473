package me.torrilix.merchant.feature.settings;

public final class SettingsViewModel_Factory implements y4.b_2 {
  private y4.b_2 repoProvider;

  public SettingsViewModel_Factory(y4.b_2 repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Every call builds a new SettingsViewModel from whatever repoProvider returns at that moment.
   */
  @Override
  public final Object get() {
    SettingsRepository repo = (SettingsRepository) repoProvider.get();
    return new SettingsViewModel(repo);
  }
}

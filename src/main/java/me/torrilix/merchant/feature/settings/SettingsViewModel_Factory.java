/*
 * Builds SettingsViewModel objects. get() pulls a SettingsRepository from the provider and wraps
 * it in a new view model on every call.
 */
package me.torrilix.merchant.feature.settings;

public final class SettingsViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repoProvider;

  public SettingsViewModel_Factory(dagger.internal.Provider repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public final Object get() {
    SettingsRepository repo = (SettingsRepository) repoProvider.get();
    return new SettingsViewModel(repo);
  }
}

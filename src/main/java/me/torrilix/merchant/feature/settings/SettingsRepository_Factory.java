/*
 * Builds SettingsRepository objects. Each get() fetches a TorriLixApi from the one held provider
 * and constructs a new repository with it.
 */
package me.torrilix.merchant.feature.settings;

import me.torrilix.merchant.core.network.TorriLixApi;

public final class SettingsRepository_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider apiProvider;

  public SettingsRepository_Factory(dagger.internal.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public final Object get() {
    TorriLixApi api = (TorriLixApi) apiProvider.get();
    return new SettingsRepository(api);
  }
}

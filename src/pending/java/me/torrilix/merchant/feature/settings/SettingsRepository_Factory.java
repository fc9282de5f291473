package me.torrilix.merchant.feature.settings;

import me.torrilix.merchant.core.network.TorriLixApi;

public final class SettingsRepository_Factory implements y4.b_2 {
  private y4.b_2 apiProvider;

  public SettingsRepository_Factory(y4.b_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Takes only the api; unlike the other repository factories here, no integrity reporter is
   * supplied.
   */
  @Override
  public final Object get() {
    TorriLixApi api = (TorriLixApi) apiProvider.get();
    return new SettingsRepository(api);
  }
}

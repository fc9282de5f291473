package me.torrilix.merchant.feature.dialer;

import me.torrilix.merchant.core.network.TorriLixApi;

public final class DialerRepository_Factory implements dagger.internal.Factory<DialerRepository> {
  private dagger.internal.Provider<TorriLixApi> apiProvider;

  public DialerRepository_Factory(dagger.internal.Provider<TorriLixApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DialerRepository get() {
    // Each get() builds a new repository and asks the provider for the API on every call.
    return new DialerRepository(apiProvider.get());
  }
}

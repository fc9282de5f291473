package me.torrilix.merchant.feature.dialer;

import me.torrilix.merchant.core.network.TorriLixApi;
import inject.Provider;

public final class DialerRepository_Factory implements Provider<DialerRepository> {
  private Provider<TorriLixApi> apiProvider;

  public DialerRepository_Factory(Provider<TorriLixApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DialerRepository get() {
    // Each get() builds a new repository and asks the provider for the API on every call.
    return new DialerRepository(apiProvider.get());
  }
}

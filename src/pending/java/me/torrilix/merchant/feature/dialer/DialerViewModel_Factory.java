package me.torrilix.merchant.feature.dialer;

import inject.Provider;

public final class DialerViewModel_Factory implements Provider<DialerViewModel> {
  private Provider<DialerRepository> repoProvider;

  public DialerViewModel_Factory(Provider<DialerRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DialerViewModel get() {
    // Every call returns a fresh view model with a repository from the provider.
    return new DialerViewModel(repoProvider.get());
  }
}

package me.torrilix.merchant.feature.dialer;


public final class DialerViewModel_Factory implements dagger.internal.Factory<DialerViewModel> {
  private dagger.internal.Provider<DialerRepository> repoProvider;

  public DialerViewModel_Factory(dagger.internal.Provider<DialerRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DialerViewModel get() {
    // Every call returns a fresh view model with a repository from the provider.
    return new DialerViewModel(repoProvider.get());
  }
}

package me.torrilix.merchant.feature.infra;

import inject.Provider;

public final class InfraViewModel_Factory implements Provider<InfraViewModel> {
  private Provider<InfraRepository> repositoryProvider;

  public InfraViewModel_Factory(Provider<InfraRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InfraViewModel get() {
    // Every call returns a fresh view model with a repository from the provider.
    return new InfraViewModel(repositoryProvider.get());
  }
}

package me.torrilix.merchant.feature.infra;


public final class InfraViewModel_Factory implements dagger.internal.Factory<InfraViewModel> {
  private dagger.internal.Provider<InfraRepository> repositoryProvider;

  public InfraViewModel_Factory(dagger.internal.Provider<InfraRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InfraViewModel get() {
    // Every call returns a fresh view model with a repository from the provider.
    return new InfraViewModel(repositoryProvider.get());
  }
}

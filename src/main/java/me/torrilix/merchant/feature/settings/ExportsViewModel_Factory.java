/*
 * Builds ExportsViewModel objects. get() takes an ExportsRepository from the provider and
 * constructs a new view model with it on each call.
 */
package me.torrilix.merchant.feature.settings;

public final class ExportsViewModel_Factory implements dagger.internal.Factory {
  private dagger.internal.Provider repositoryProvider;

  public ExportsViewModel_Factory(dagger.internal.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final Object get() {
    ExportsRepository repository = (ExportsRepository) repositoryProvider.get();
    return new ExportsViewModel(repository);
  }
}
